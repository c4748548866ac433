/*
 * Declares lesson_status storage: reading one lesson's status, counting finished lessons in a
 * section, listing unsynced rows, and inserting or upserting a row.
 */
package app.learning.storage;

import app.quiz.db.LessonStatusDb;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface LessonStatusDao {
    int countCompletedLessons(int sectionId, @NotNull ArrayList lessonIds);

    LessonStatusDb getLessonStatus(int sectionId, @NotNull String lessonId);

    @NotNull
    ArrayList getUnsyncedLessons();

    void insert(@NotNull LessonStatusDb lessonStatusDb);

    void upsert(@NotNull LessonStatusDb lessonStatusDb);
}
