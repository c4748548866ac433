/*
 * Declares user_answer storage: inserting answers, deleting them by list or by quiz, and listing a
 * quiz's answers for a given quiz score id, which may be null.
 */
package app.learning.storage;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface UserAnswerDao {
    void deleteUserAnswers(@NotNull ArrayList ids);

    void insertUserAnswers(@NotNull ArrayList<app.quiz.db.UserAnswerDb> userAnswers);

    void deleteUserAnswersForQuiz(int sectionId, @NotNull String quizId);

    @NotNull
    ArrayList<app.quiz.db.UserAnswerDb> getUserAnswers(int sectionId, @NotNull String quizId, Integer quizScoreId);
}
