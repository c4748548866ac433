/*
 * Adapts the database provider and the course models to the names and argument names the
 * past-paper code calls them with: each helper forwards to one member or constructor, renaming the
 * arguments on the way. The database helpers all go through the same db, and the model builders
 * pass their arguments to named parameters, so the caller's position decides which value lands in
 * which field.
 */
package app.solbenix

import app.course.ContentAuthor
import app.course.DownloadProgress
import app.course.QuizShort
import app.learning.storage.UserAnswerDao
import app.lesson.model.Lesson
import com.garrino.userlearningdatastorage.UserDatabase
import quiz.storage.UserDatabaseProvider

// The names and argument names the past-paper code uses for the database and the models.

internal fun UserDatabaseProvider.getDatabase(): UserDatabase = db

internal fun UserDatabaseProvider.quizScoreDao() = db.quizScoreDao()

internal fun UserDatabaseProvider.quizStatusDao() = db.quizStatusDao()

internal fun UserDatabaseProvider.bookmarkDao() = db.bookmarkDao()

/** The user's stored answers to a quiz, which tell whether the quiz has answers. */
internal fun UserDatabase.bookmarkDao(): UserAnswerDao = userAnswerDao()

/**
 * Forwards the three arguments unchanged and in the same order to getUserAnswers.
 */
internal fun UserAnswerDao.getBookmarks(sectionId: Int, quizId: String, quizScore: Int?) =
    getUserAnswers(sectionId, quizId, quizScore)

/** A paper of the list opened as a lesson (SolbeNixListSuspend). */
internal fun Lesson(
    lessonId: String,
    title: String,
    html: String,
    videos: List<String>,
    audioUrl: String?,
    translations: String?,
    showIcon: Boolean,
    quizShortList: List<QuizShort>
) = Lesson(
    id = lessonId,
    name = title,
    content = html,
    videoUrlList = videos,
    audioUrl = audioUrl,
    pdfUrl = translations,
    isPremiumAccess = showIcon,
    relatedQuizList = quizShortList
)

/**
 * Maps by position, not meaning: hasPendingMemos becomes categoryId and isFree becomes
 * isDownloaded, so callers must pass those values in these slots.
 */
internal fun QuizShort(
    uid: String,
    title: String,
    progressStatus: DownloadProgress,
    maxStepCount: Int,
    maximalScore: Int,
    score: Float?,
    currentStepPosition: String?,
    hasUserAnswers: Boolean,
    hasPendingMemos: String?,
    isFree: Boolean,
    contentAuthor: ContentAuthor?
) = QuizShort(
    id = uid,
    title = title,
    progress = progressStatus,
    exerciseCount = maxStepCount,
    maxScore = maximalScore,
    userScore = score,
    currentExerciseId = currentStepPosition,
    hasUserAnswers = hasUserAnswers,
    categoryId = hasPendingMemos,
    isDownloaded = isFree,
    author = contentAuthor
)

/**
 * userName becomes the author's name and avatar becomes its avatarUrl.
 */
internal fun ContentAuthor(userName: String, avatar: String?, verified: Boolean) =
    ContentAuthor(name = userName, avatarUrl = avatar, verified = verified)
