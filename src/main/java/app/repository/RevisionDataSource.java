package app.repository;

import app.zentabex.GetQuizCoroutine;
import app.quizresult.UpdateStatusContinuation;

import answer.LoadingViewModel;
import answer.SaveAnswersContinuation;
import answer.SaveResultsContinuation;

import com.garrino.education.community.revision.quiz.OnAnswerSavedContinuation;

import community.quizlist.DeleteCurrentState;

import coroutines.SuspendLambda;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Every method returns Object instead of a typed result, so callers must cast whatever comes back.
 */
public interface RevisionDataSource {
    Object fetchQuestions(@NotNull String str, int i, int i2, @NotNull OnAnswerSavedContinuation onAnswerSavedContinuation);

    Object findTopic(@NotNull String str, @NotNull String str2, @NotNull OnAnswerSavedContinuation onAnswerSavedContinuation);

    Object loadSession(@NotNull String str, @NotNull SuspendLambda suspendLambda);

    Object saveAnswers(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull List list, int i, @NotNull SaveAnswersContinuation saveAnswersContinuation);

    Object saveProgress(@NotNull String str, @NotNull DeleteCurrentState deleteCurrentState);

    Object saveResults(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull HashMap hashMap, int i, @NotNull SaveResultsContinuation saveResultsContinuation);

    /**
     * Unlike every other method here, storeRecord takes no string key.
     */
    Object storeRecord(@NotNull LoadingViewModel loading360Service);

    Object updateScore(@NotNull String str, @NotNull GetQuizCoroutine getQuizCoroutine);

    Object updateStatus(@NotNull String str, String str2, @NotNull UpdateStatusContinuation updateStatusContinuation);
}
