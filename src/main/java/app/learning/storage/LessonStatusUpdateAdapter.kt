/*
 * Rewrites an existing lesson status row, found by its lesson id and section id, with the entity's
 * current values. bind fills seven parameters: the first five are the new column values, and the
 * last two repeat the key for the WHERE clause.
 */
package app.learning.storage

import app.quiz.db.LessonStatusDb
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import quiz.storage.QuizTypeMapper

class LessonStatusUpdateAdapter(
    val parent: LessonStatusDaoImpl,
    database: UserDatabase_Impl,
) : EntityDeletionOrUpdateAdapter<LessonStatusDb>(database) {
    /**
     * OR REPLACE means that if the new values clash with another row's unique key, that other row
     * is removed and the update still goes through.
     */
    override fun createQuery(): String =
        "UPDATE OR REPLACE `lesson_status` SET `lesson_id` = ?,`section_id` = ?,`status` = ?,`last_bookmark_sync` = ?,`last_local_update` = ? WHERE `lesson_id` = ? AND `section_id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, value: LessonStatusDb) {
        val entity = value as LessonStatusDb
        val lessonId = entity.lessonId
        if (lessonId == null) statement.bindNull(1) else statement.bindString(1, lessonId)
        val sectionId = entity.sectionId
        statement.bindLong(2, sectionId.toLong())
        statement.bindLong(3, QuizTypeMapper.statusToCode(entity.status).toLong())
        statement.bindLong(4, entity.lastBookmarkSync)
        statement.bindLong(5, entity.lastLocalUpdate)
        val whereLesson = entity.lessonId
        // A null lesson id makes the WHERE test lesson_id = NULL, which SQL never treats as true,
        // so no row is updated.
        if (whereLesson == null) statement.bindNull(6) else statement.bindString(6, whereLesson)
        statement.bindLong(7, sectionId.toLong())
    }
}
