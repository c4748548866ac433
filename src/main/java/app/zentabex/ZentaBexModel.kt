package app.zentabex

import app.course.DownloadProgress
import quiz.QuizItem
import quiz.QuizStatus

/**
 * The quiz as ZentaBexDelegate reads it (a quiz.QuizItem): its status follows its progress. A
 * scored quiz (below or at/above the success score) counts as finished.
 */
internal val QuizItem.status: QuizStatus
    get() = when (progress) {
        DownloadProgress.READY -> QuizStatus.NEVER_STARTED
        DownloadProgress.IN_PROGRESS -> QuizStatus.STARTED
        DownloadProgress.FAIL, DownloadProgress.SUCCESS -> QuizStatus.FINISHED
    }

/** A result can be shown when answers are stored for the quiz's score. */
internal fun QuizItem.hasResult(): Boolean = hasUserAnswers

/** Premium quizzes need premium access. */
internal fun QuizItem.isPremium(): Boolean = isPremiumAccess

/** Offline, only a downloaded quiz opens. */
internal fun QuizItem.isDownloaded(): Boolean = isDownloaded
