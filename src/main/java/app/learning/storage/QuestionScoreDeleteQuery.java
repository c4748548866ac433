package app.learning.storage;

public final class QuestionScoreDeleteQuery extends h2.n_2 {
    public QuestionScoreDeleteQuery(h2.j_2 database) {
        super(database);
    }

    @Override // h2.n_2
    public final String c() {
        // `IS ?` matches NULL to NULL, unlike `=`, so binding null deletes the rows whose
        // quiz_score_id is NULL.
        return "\n        DELETE FROM question_score\n        WHERE section_id = ? \n            AND quiz_id = ?\n            AND quiz_score_id IS ?\n    ";
    }
}
