package bookmark.impl

import bookmark.impl.LessonSyncRepository as BookmarkRepositoryImpl
import app.api.AnswerInput
import app.api.LessonProgressInput
import app.api.Level
import app.api.Platform
import app.api.ProgressState
import app.quiz.db.LessonStatusDb
import app.quiz.db.QuizScoreDb
import app.util2.logException
import com.apollographql.apollo3.api.Optional
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import quiz.storage.LessonStatus

/** One upload at a time: two at once would both send the scores that have no bookmark id yet. */
private val uploadLock = Mutex()

/**
 * The upload part of the bookmark sync, for a signed-in user. The lesson statuses changed since
 * their last upload go up (SaveLessonProgressListMutation) and are then marked as uploaded; the
 * quiz scores without a bookmark id go up (SaveQuizProgressListMutation) and each keeps the id the
 * server returns for it, so every row goes up once. Each row is sent with the product of its
 * section. A failure leaves the rows pending for the next upload; it is logged unless it is a
 * network one, and not rethrown, so the lists that upload before they load still load offline.
 */
class UploadProgress(private val repository: BookmarkRepositoryImpl) {

    suspend operator fun invoke() {
        try {
            if (!repository.authManager.isLoggedIn()) return
            uploadLock.withLock {
                uploadLessons()
                uploadQuizScores()
            }
        } catch (e: Throwable) {
            if (e !is UnknownHostException && e !is SocketTimeoutException && e.cause !is UnknownHostException && e.cause !is SocketTimeoutException) {
                logException(tag = "p", msg = "Error in bookmark upload", e = e, abortTest = false)
            }
        }
    }

    private suspend fun uploadLessons() {
        val lessonStatusDao = repository.getDatabase().database.lessonStatusDao()
        @Suppress("UNCHECKED_CAST")
        val lessons = (lessonStatusDao.getUnsyncedLessons() as List<LessonStatusDb>)
            .mapNotNull { lesson -> productOf(lesson.sectionId)?.let { lesson to it } }
        if (lessons.isEmpty()) return

        val uploadTime = System.currentTimeMillis()
        repository.graphQLService.fetchBatches(lessons.mapTo(ArrayList()) { (lesson, product) ->
            LessonProgressInput(
                gutenberg_uuid = Optional.present(lesson.lessonId),
                status = when (lesson.status) {
                    LessonStatus.READY -> ProgressState.ready
                    LessonStatus.PROGRESS -> ProgressState.progress
                    LessonStatus.END -> ProgressState.done
                },
                product = product,
                section = Optional.Absent,
            )
        })
        // A row changed again during the upload stays pending with its new status.
        lessons.forEach { (lesson, _) ->
            val current = lessonStatusDao.getLessonStatus(lesson.sectionId, lesson.lessonId)
            if (current?.lastLocalUpdate == lesson.lastLocalUpdate) {
                lessonStatusDao.insert(lesson.copy(lastBookmarkSync = uploadTime))
            }
        }
    }

    private suspend fun uploadQuizScores() {
        val quizScoreDao = repository.getDatabase().database.quizScoreDao()
        @Suppress("UNCHECKED_CAST")
        val scores = (quizScoreDao.getAllQuizScores() as List<QuizScoreDb>)
            .filter { it.bookmarkId == null }
            .mapNotNull { score -> productOf(score.sectionId)?.let { score to it } }
        if (scores.isEmpty()) return

        val saved = repository.graphQLService.fetchBatchesOfItems(scores.mapTo(ArrayList()) { (score, product) ->
            AnswerInput(
                gutenbergUuid = Optional.present(score.quizId),
                type = Level.Standard,
                status = ProgressState.done,
                product = product,
                score = score.score.toInt(),
                successScore = Optional.presentIfNotNull(score.successScore?.toInt()),
            )
        })
        // The server answers each entry in the order sent.
        scores.zip(saved).forEach { (scoreAndProduct, progress) ->
            quizScoreDao.insertQuizScore(scoreAndProduct.first.copy(bookmarkId = progress.id))
        }
    }

    /** The product of a section, as the server names it; null for a section without one. */
    private fun productOf(sectionId: Int): Platform? =
        repository.getDatabase().database.sectionDao().getSection(sectionId)?.product?.let { Platform.safeValueOf(it) }
}
