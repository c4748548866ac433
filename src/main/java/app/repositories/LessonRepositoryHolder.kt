/*
 * Wraps one LessonRepository and exposes it as a read-only property.
 */
package app.repositories

import app.lesson.model.LessonRepository

class LessonRepositoryHolder(val lessonRepository : LessonRepository)
