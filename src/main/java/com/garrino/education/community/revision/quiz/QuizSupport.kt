package com.garrino.education.community.revision.quiz

import app.quiz.db.QuizScoreDb
import app.api.AnswerInput
import app.api.Level
import app.api.Platform
import app.api.ProgressState
import com.apollographql.apollo3.api.Optional
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.view.EmptyDataView
import time.domain.AddActivityUseCase
import time.model.ActivityRecord

/**
 * Keys of the time record of a quiz: the day, the time spent (ms), the quiz and its kind.
 */
object TimeActivity {
    const val dateKey = "date"
    const val timeKey = "time"
    const val itemIdKey = "itemId"
    const val itemTypeKey = "itemType"
    const val QUIZ_TYPE = "QUIZ"

    /** The current time, in ms since the epoch. */
    fun getCurrentDateKey(): Long = System.currentTimeMillis()
}

/**
 * Records a quiz time record: the time spent ends at the record's date.
 */
suspend fun AddActivityUseCase.execute(record: Map<String, Any>) {
    val end = record[TimeActivity.dateKey] as Long
    val time = (record[TimeActivity.timeKey] as Number).toLong()
    execute(ActivityRecord(ActivityRecord.Kind.QUIZ, end - time, end))
}

fun EducationApplication.getUserRepository() = userRepository

/**
 * Uploads the quiz scores not uploaded yet (no bookmark id) of the current section to the server,
 * then downloads the server's progress.
 */
suspend fun EducationApplication.uploadBookmarks() {
    if (!userRepository.isLoggedIn()) return
    val repository = quizRepository
    val section = userConfigRepository.getSelectedClass() ?: return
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

fun EmptyDataView.show(onTryAgainButtonClick: () -> Unit) = showWithRetry(onTryAgainButtonClick)

/** A stored quiz score as the server's quiz progress entry of a finished quiz. */
private fun QuizScoreDb.toAnswerInput(productId: String) = AnswerInput(
    gutenbergUuid = Optional.present(quizId),
    type = Level.Standard,
    status = ProgressState.done,
    product = Platform.safeValueOf(productId),
    score = score.toInt(),
    successScore = Optional.presentIfNotNull(successScore?.toInt()),
)
