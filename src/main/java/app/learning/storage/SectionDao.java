/*
 * Declares section storage: lookup by id or by name, and inserting one section.
 */
package app.learning.storage;

import app.quiz.db.SectionDb;

import org.jetbrains.annotations.NotNull;

public interface SectionDao {
    SectionDb getSection(int id);

    void insertSection(@NotNull SectionDb sectionDb);

    SectionDb getSectionByName(@NotNull String name);
}
