package app.learning.storage;

public final class QuizScoreUpdateQuery extends h2.d_2 {
    public QuizScoreUpdateQuery(h2.j_2 database) {
        super(database);
    }

    @Override // h2.d_2
    public final String c() {
        // Rewrites every column, id included. Ten placeholders: nine SET values, then the old id
        // for WHERE.
        return "UPDATE OR ABORT `quiz_score` SET `id` = ?,`section_id` = ?,`quiz_id` = ?,`quiz_type` = ?,`score` = ?,`max_score` = ?,`success_score` = ?,`created_at` = ?,`bookmark_id` = ? WHERE `id` = ?";
    }
}
