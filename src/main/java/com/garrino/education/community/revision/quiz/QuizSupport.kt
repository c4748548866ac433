package com.garrino.education.community.revision.quiz

import com.garrino.education.community.EducationApplication
import com.garrino.education.community.view.EmptyDataView
import time.domain.AddActivityUseCase
import time.model.ActivityRecord

/**
 * Keys of the time record of a quiz: its end and the time spent (both in ms), the quiz and its
 * kind.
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
 * Records a quiz time record: the time spent ends at the record's date. The record keeps
 * milliseconds; the activity, as the server takes it, seconds since the epoch.
 */
suspend fun AddActivityUseCase.execute(record: Map<String, Any>) {
    val end = record[TimeActivity.dateKey] as Long
    val time = (record[TimeActivity.timeKey] as Number).toLong()
    execute(ActivityRecord(ActivityRecord.Kind.QUIZ, (end - time) / 1000L, end / 1000L))
}

fun EducationApplication.getUserRepository() = userRepository

fun EmptyDataView.show(onTryAgainButtonClick: () -> Unit) = showWithRetry(onTryAgainButtonClick)

