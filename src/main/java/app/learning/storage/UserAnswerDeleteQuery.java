/*
 * Deletes a quiz's user answers in one section; quiz_score_id is compared with IS, so a NULL
 * binding matches rows whose id is NULL.
 */
package app.learning.storage;

public final class UserAnswerDeleteQuery extends androidx.room.SharedSQLiteStatement {
    public UserAnswerDeleteQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // h2.n_2
    protected final String createQuery() {
        return "\n        DELETE FROM user_answer\n        WHERE section_id = ? \n            AND quiz_id = ?\n            AND quiz_score_id IS ?\n    ";
    }
}
