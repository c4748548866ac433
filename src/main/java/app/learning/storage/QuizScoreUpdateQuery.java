/*
 * Updates every column of one quiz_score row matched by id. The tenth parameter is the WHERE id,
 * so the first parameter can rewrite the id itself.
 */
package app.learning.storage;

public final class QuizScoreUpdateQuery extends androidx.room.SharedSQLiteStatement {
    public QuizScoreUpdateQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // h2.d_2
    protected final String createQuery() {
        return "UPDATE OR ABORT `quiz_score` SET `id` = ?,`section_id` = ?,`quiz_id` = ?,`quiz_type` = ?,`score` = ?,`max_score` = ?,`success_score` = ?,`created_at` = ?,`bookmark_id` = ? WHERE `id` = ?";
    }
}
