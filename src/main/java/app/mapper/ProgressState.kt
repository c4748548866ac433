package app.mapper

import app.course.LessonProgress
import category.ProgressStateKt
import quiz.storage.LessonStatus

/**
 * The lesson progress of a stored lesson status, in extension form (see [ProgressStateKt.toProgressState]).
 */
fun LessonStatus?.toProgressState(): LessonProgress = ProgressStateKt.toProgressState(this)
