/*
 * Records a lesson's status in a section; lastLocalUpdate defaults to construction time in
 * milliseconds.
 */
package app.quiz.db

import quiz.storage.LessonStatus

public data class LessonStatusDb(
    val lessonId: String,
    val sectionId: Int,
    val status: LessonStatus,
    val lastBookmarkSync: Long = 0L,
    val lastLocalUpdate: Long = System.currentTimeMillis()
)
