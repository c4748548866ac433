/*
 * Abstract Room database with six DAO accessors (question scores, quiz scores, user answers,
 * sections, quiz status and lesson status); UserDatabase_Impl supplies the concrete instances.
 */
package com.garrino.userlearningdatastorage

import app.learning.storage.LessonStatusDao
import app.learning.storage.QuestionScoreDao
import app.learning.storage.QuizScoreDao
import app.learning.storage.QuizStatusDao
import app.learning.storage.SectionDao
import app.learning.storage.UserAnswerDao
import androidx.room.RoomDatabase

abstract class UserDatabase : RoomDatabase() {
    abstract fun questionScoreDao(): QuestionScoreDao
    abstract fun quizScoreDao(): QuizScoreDao
    abstract fun userAnswerDao(): UserAnswerDao
    abstract fun sectionDao(): SectionDao
    abstract fun quizStatusDao(): QuizStatusDao
    abstract fun lessonStatusDao(): LessonStatusDao
}
