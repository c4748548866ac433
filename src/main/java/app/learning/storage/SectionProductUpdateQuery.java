package app.learning.storage;

public final class SectionProductUpdateQuery extends h2.n_2 {
    public SectionProductUpdateQuery(h2.j_2 database) {
        super(database);
    }

    @Override // h2.n_2
    public final String c() {
        // Only rows whose product is NULL are changed. Rows that already have a product keep it.
        return "UPDATE section SET product = ? WHERE product IS NULL";
    }
}
