package app.education.sync

import app.api.AnswerInput
import app.api.Level
import app.api.Platform
import app.api.ProgressState
import app.quiz.db.QuizScoreDb
import com.apollographql.apollo3.api.Optional
import com.garrino.education.community.EducationApplication

/**
 * Uploads the quiz scores not uploaded yet (no bookmark id) of the current section to the server,
 * then downloads the server's progress. Nothing happens for a signed-out user or without a chosen
 * class.
 */
class QuizScoreSyncTracker(private val application: EducationApplication) {
    suspend fun sync() {
        if (!application.userRepository.isLoggedIn()) return
        val repository = application.quizRepository
        val section = application.userConfigRepository.getSelectedClass() ?: return
        val provider = repository.databaseLazy.value
        val sectionId = provider.findOrCreateSectionId(section.schoolClassId, section.product.id)
        @Suppress("UNCHECKED_CAST")
        val scores = (provider.database.quizScoreDao().getAllQuizScores() as List<QuizScoreDb>)
            .filter { it.sectionId == sectionId && it.bookmarkId == null }
        if (scores.isNotEmpty()) {
            repository.apiClient.fetchBatchesOfItems(scores.mapTo(ArrayList()) { it.toAnswerInput(section.product.id) })
        }
        repository.syncBookmarksUseCase.syncProgress()
    }

    /** A stored quiz score as the server's quiz progress entry of a finished quiz. */
    private fun QuizScoreDb.toAnswerInput(productId: String) = AnswerInput(
        gutenbergUuid = Optional.present(quizId),
        type = Level.Standard,
        status = ProgressState.done,
        product = Platform.safeValueOf(productId),
        score = score.toInt(),
        successScore = Optional.presentIfNotNull(successScore?.toInt()),
    )
}

/** The tracker of the quiz scores that wait for their upload (see uploadBookmarks). */
internal fun EducationApplication.getSyncTracker() = QuizScoreSyncTracker(this)
