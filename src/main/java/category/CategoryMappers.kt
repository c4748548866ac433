/*
 * Turns a quiz list query result, its stored state and the user's score into a short quiz model.
 * The progress status comes from the ordinal of the stored lesson status and the score.
 */
package category

import app.community.graphql.QuizListQuery
import app.api.AccessType
import app.course.ContentAuthor
import app.course.DownloadProgress
import app.graphql.adapter.quizId
import app.quiz.db.QuizStatusDb
import quiz.storage.LessonStatus

/**
 * Ordinal 2 compares the score with the pass mark: a userScore of 7.5 against a successScore of 8
 * gives FAIL, and 8.0 gives SUCCESS. A null status or any other ordinal gives READY.
 */
internal fun LessonStatus?.toProgressStatus(userScore: Float, successScore: Int) = when(this?.ordinal) {
    1 -> DownloadProgress.IN_PROGRESS
    2 -> if (userScore < successScore) DownloadProgress.FAIL else DownloadProgress.SUCCESS
    else -> DownloadProgress.READY
}

internal fun toQuizItem(quiz: QuizListQuery.Quiz, quizState: QuizStatusDb?, userScore: Float?, isNotAnsweredAndSubscriptionNeeded: Boolean, categoryId: String, isStaticContent: Boolean) =
    app.course.QuizShort(
        quiz.quizId,
        quiz.title,
        quizState?.status.toProgressStatus(userScore ?: 0f, quiz.successScore),
        quiz.exerciseList?.size ?: 0,
        quiz.accessType == AccessType.PREMIUM,
        quiz.maximalScore,
        userScore,
        quizState?.currentExerciseId,
        isNotAnsweredAndSubscriptionNeeded,
        categoryId,
        isStaticContent,
        // An author without a user name is left out
        if (!quiz.author?.userName.isNullOrBlank()) ContentAuthor(quiz.author?.userName!!, quiz.author.avatar, quiz.author.verified) else null
    )
