/*
 * Declares question_score storage: reading a float score, fetching one question's score, listing a
 * quiz's scores, inserting one score, and deleting scores by list or by quiz.
 */
package app.learning.storage;

import app.quiz.db.QuestionScoreDb;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface QuestionScoreDao {
    void deleteAllScores(@NotNull ArrayList<QuestionScoreDb> ids);

    void deleteScores(int sectionId, @NotNull String quizId);

    float getScore(int sectionId, @NotNull String quizId);

    QuestionScoreDb getQuestionScore(int sectionId, @NotNull String quizId, @NotNull String questionId, Integer quizScoreId);

    @NotNull
    ArrayList<QuestionScoreDb> getScoresForQuiz(int sectionId, @NotNull String quizId);

    void insertQuestionScore(@NotNull QuestionScoreDb questionScoreDb);
}
