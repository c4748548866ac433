package app.learning.storage

import app.quiz.db.LessonStatusDb
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import h2.d_2
import l2.f_2
import quiz.storage.QuizTypeMapper

class LessonStatusUpdateAdapter(
    val parent: LessonStatusDaoImpl,
    database: UserDatabase_Impl,
) : d_2(database) {
    /**
     * Placeholders 1 to 5 are the new values; 6 and 7 are the old key in the WHERE clause.
     */
    override fun c(): String =
        "UPDATE OR REPLACE `lesson_status` SET `lesson_id` = ?,`section_id` = ?,`status` = ?,`last_bookmark_sync` = ?,`last_local_update` = ? WHERE `lesson_id` = ? AND `section_id` = ?"

    override fun e(statement: f_2, value: Any?) {
        val entity = value as LessonStatusDb
        val lessonId = entity.lessonId
        // In SQL, `lesson_id = NULL` is never true, so an entity with a null lessonId reaches the
        // WHERE clause with no matching row.
        if (lessonId == null) statement.o0(1) else statement.d(1, lessonId)
        val sectionId = entity.sectionId
        statement.G(sectionId, 2)
        statement.G(QuizTypeMapper.statusToCode(entity.status).toLong(), 3)
        statement.G(entity.lastBookmarkSync, 4)
        statement.G(entity.lastLocalUpdate, 5)
        // The WHERE key comes from the entity being written, so this statement can only rewrite a
        // row whose key the entity already has.
        val whereLesson = entity.lessonId
        if (whereLesson == null) statement.o0(6) else statement.d(6, whereLesson)
        statement.G(sectionId, 7)
    }
}
