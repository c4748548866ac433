/*
 * Saves lesson status rows through Room's insert machinery. createQuery supplies the SQL, and bind
 * fills its five parameters from one LessonStatusDb, with the status turned into an integer code
 * by QuizTypeMapper.
 */
package app.learning.storage

import app.quiz.db.LessonStatusDb
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import quiz.storage.QuizTypeMapper

class LessonStatusInsertionAdapter(
    val parent: LessonStatusDaoImpl,
    database: UserDatabase_Impl,
) : EntityInsertionAdapter<LessonStatusDb>(database) {
    /**
     * OR REPLACE deletes any row that clashes with the new one on a unique key before inserting,
     * so saving a lesson status that already exists overwrites it instead of failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `lesson_status` (`lesson_id`,`section_id`,`status`,`last_bookmark_sync`,`last_local_update`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, value: LessonStatusDb) {
        val entity = value as LessonStatusDb
        val lessonId = entity.lessonId
        if (lessonId == null) statement.bindNull(1) else statement.bindString(1, lessonId)
        statement.bindLong(2, entity.sectionId.toLong())
        statement.bindLong(3, QuizTypeMapper.statusToCode(entity.status).toLong())
        statement.bindLong(4, entity.lastBookmarkSync)
        statement.bindLong(5, entity.lastLocalUpdate)
    }
}
