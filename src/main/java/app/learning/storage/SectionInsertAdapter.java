package app.learning.storage;

import app.quiz.db.SectionDb;

public final class SectionInsertAdapter extends h2.d_2 {
    public SectionInsertAdapter(h2.j_2 database) {
        super(database);
    }

    @Override // h2.d_2
    public final String c() {
        // nullif turns a generatedId of 0 into NULL. OR IGNORE silently skips a row that breaks a
        // constraint, so the call does not throw for it.
        return "INSERT OR IGNORE INTO `section` (`id`,`name`,`product`) VALUES (nullif(?, 0),?,?)";
    }

    @Override // h2.d_2
    public final void e(l2.f_2 statement, Object obj) {
        SectionDb sectionDb = (SectionDb) obj;
        // Argument positions follow the column list: id at 1, name at 2, product at 3. A null name
        // or product binds NULL.
        statement.G(sectionDb.generatedId, 1);
        String name = sectionDb.name;
        if (name == null) {
            statement.o0(2);
        } else {
            statement.d(2, name);
        }
        String product = sectionDb.product;
        if (product == null) {
            statement.o0(3);
        } else {
            statement.d(3, product);
        }
    }
}
