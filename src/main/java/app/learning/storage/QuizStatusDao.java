/*
 * Declares quiz_status storage: fetching one quiz's status, two counts within a section, and
 * writing a status row.
 */
package app.learning.storage;

import app.quiz.db.QuizStatusDb;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface QuizStatusDao {
    int countQuizzesByStatus(int sectionId, @NotNull ArrayList quizIds);

    int countQuizzesInSection(int sectionId);

    QuizStatusDb getQuizStatus(int sectionId, @NotNull String quizId);

    void upsertQuizStatus(@NotNull QuizStatusDb quizStatusDb);
}
