package app.lesson.model

import app.course.LessonProgress
import app.course.LessonShort
import kotlinx.coroutines.flow.Flow

/**
 * Lessons of a chapter, one lesson, and the local reading progress.
 */
interface LessonRepository {

    suspend fun getLessonList(categoryId: String): Flow<List<LessonShort>>

    fun getLesson(lessonId: String): Flow<Lesson>

    suspend fun updateLessonProgress(lessonId: String, progress: LessonProgress)
}
