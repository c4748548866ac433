package app.learning.storage;

public final class UserAnswerDeleteQuery extends h2.n_2 {
    public UserAnswerDeleteQuery(h2.j_2 database) {
        super(database);
    }

    @Override // h2.n_2
    public final String c() {
        // `IS ?` matches NULL to NULL, so binding null deletes the answers that have no
        // quiz_score_id.
        return "\n        DELETE FROM user_answer\n        WHERE section_id = ? \n            AND quiz_id = ?\n            AND quiz_score_id IS ?\n    ";
    }
}
