package app.learning.storage

import app.quiz.db.LessonStatusDb
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import h2.d_2
import l2.f_2
import quiz.storage.QuizTypeMapper

class LessonStatusInsertionAdapter(
    val parent: LessonStatusDaoImpl,
    database: UserDatabase_Impl,
) : d_2(database) {
    /**
     * INSERT OR REPLACE means a row that conflicts on a unique key is replaced rather than causing
     * a failure.
     */
    override fun c(): String =
        "INSERT OR REPLACE INTO `lesson_status` (`lesson_id`,`section_id`,`status`,`last_bookmark_sync`,`last_local_update`) VALUES (?,?,?,?,?)"

    /**
     * Placeholders 1 to 5 follow the column list in c(), so any new column must be added in both
     * places in the same order.
     */
    override fun e(statement: f_2, value: Any?) {
        val entity = value as LessonStatusDb
        val lessonId = entity.lessonId
        if (lessonId == null) statement.o0(1) else statement.d(1, lessonId)
        statement.G(entity.sectionId, 2)
        // Status is stored as the integer code from QuizTypeMapper, not as the enum itself.
        statement.G(QuizTypeMapper.statusToCode(entity.status).toLong(), 3)
        statement.G(entity.lastBookmarkSync, 4)
        statement.G(entity.lastLocalUpdate, 5)
    }
}
