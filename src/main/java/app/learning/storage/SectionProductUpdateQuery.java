/*
 * Fills in the product on every section row that has none, and leaves rows that already have a
 * product unchanged.
 */
package app.learning.storage;

public final class SectionProductUpdateQuery extends androidx.room.SharedSQLiteStatement {
    public SectionProductUpdateQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // h2.n_2
    protected final String createQuery() {
        return "UPDATE section SET product = ? WHERE product IS NULL";
    }
}
