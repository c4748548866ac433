package community.quizlist

import app.course.ContentAuthor
import app.course.DownloadProgress
import app.course.QuizShort
import app.model.SchoolLevel
import app.revision.QuizDownloadState
import app.revision.QuizDownloadViewHolder

/** Smart AdServer format of the banner shown in a chapter's quiz list (the feed's first banner). */
private const val QUIZ_LIST_AD_FORMAT_ID = 86286L

/**
 * Shows the quizzes of a chapter: a premium quiz is locked for a user without premium, and such a
 * user sees a banner after the first quiz, on the ad page of the user's product.
 */
internal fun QuizListAdapter.setData(quizzes: List<QuizShort>, premium: Boolean, product: SchoolLevel) {
    quizList.clear()
    quizList.addAll(quizzes)
    showAds = !premium
    val items = quizzes.mapTo(ArrayList<QuizListAdapter.Item>()) { quiz ->
        QuizListAdapter.Item.QuizItem(
            id = quiz.id,
            title = quiz.title,
            progress = quiz.progress,
            exerciseCount = quiz.exerciseCount,
            displayAsLockedForPremium = quiz.isPremiumAccess && !premium,
            maxScore = quiz.maxScore,
            userScore = quiz.userScore,
            isDownloaded = quiz.isDownloaded,
            author = quiz.author,
        )
    }
    if (showAds && items.size > 1) items.add(1, QuizListAdapter.Item.Ad(product.id, QUIZ_LIST_AD_FORMAT_ID))
    submitList(items)
}

/**
 * Binds a quiz of the chapter's list on the download card: its download state comes from
 * downloaded, and a quiz that is not locked has the card's full access (download or delete).
 */
internal fun QuizDownloadViewHolder.bind(
    quizId: String,
    title: String,
    progress: DownloadProgress,
    exerciseCount: Int,
    displayAsLockedForPremium: Boolean,
    maxScore: Int,
    userScore: Float?,
    downloaded: Boolean,
    author: ContentAuthor?,
    isLast: Boolean,
) = bind(
    quizId,
    title,
    if (downloaded) QuizDownloadState.DOWNLOADED else QuizDownloadState.NOT_DOWNLOADED,
    exerciseCount,
    !displayAsLockedForPremium,
    maxScore,
    userScore,
    downloaded,
    author,
    isLast,
)
