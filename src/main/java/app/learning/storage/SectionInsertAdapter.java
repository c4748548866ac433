/*
 * Supplies Room with the statement and the binding used to insert a section row.
 */
package app.learning.storage;

import app.quiz.db.SectionDb;

public final class SectionInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    public SectionInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // h2.d_2
    protected final String createQuery() {
        // OR IGNORE silently skips a row that conflicts with an existing one. nullif turns a bound
        // 0 id into NULL, the usual Room way of letting the key be generated.
        return "INSERT OR IGNORE INTO `section` (`id`,`name`,`product`) VALUES (nullif(?, 0),?,?)";
    }

    @Override // h2.d_2
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        SectionDb sectionDb = (SectionDb) obj;
        statement.bindLong(1, sectionDb.getGeneratedId());
        String name = sectionDb.getName();
        // A null name or product is bound as SQL NULL.
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        String product = sectionDb.getProduct();
        if (product == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, product);
        }
    }
}
