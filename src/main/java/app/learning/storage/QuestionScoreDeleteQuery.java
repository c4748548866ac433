/*
 * Deletes a quiz's question scores in one section; quiz_score_id is compared with IS rather than
 * =, so binding NULL matches rows whose id is NULL.
 */
package app.learning.storage;

public final class QuestionScoreDeleteQuery extends androidx.room.SharedSQLiteStatement {
    public QuestionScoreDeleteQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // h2.n_2
    protected final String createQuery() {
        return "\n        DELETE FROM question_score\n        WHERE section_id = ? \n            AND quiz_id = ?\n            AND quiz_score_id IS ?\n    ";
    }
}
