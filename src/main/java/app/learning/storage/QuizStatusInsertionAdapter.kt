/*
 * Binds one QuizStatusDb into an INSERT OR REPLACE on quiz_status, so when a new row clashes with
 * a stored row on a key, the new row replaces it. Quiz type and status are stored as integer codes
 * produced by the owning DAO's converters. The other fields are bound directly, with NULL written
 * for an absent exercise id or timer.
 */
package app.learning.storage

import com.garrino.userlearningdatastorage.UserDatabase_Impl
import app.quiz.db.QuizStatusDb

@Suppress("unchecked_cast")
public class QuizStatusInsertionAdapter(
  public val quizStatusDao: QuizStatusDaoImpl,
  __db: UserDatabase_Impl,
) : androidx.room.EntityInsertionAdapter<QuizStatusDb>(__db){
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `quiz_status` (`section_id`,`quiz_id`,`quiz_type`,`status`,`current_exercise_id`,`current_timer_value_in_ms`) VALUES (?,?,?,?,?,?)"

  /**
   * Positions 1 to 6 must follow the column list in createQuery, and no id column is written.
   */
  public override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: QuizStatusDb) {
    statement.bindLong(1, entity.sectionId.toLong())
    val _tmpQuizId: String? = entity.quizId
    if (_tmpQuizId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpQuizId)
    }
    // The converters are reached through the DAO passed to this adapter, so every status row uses
    // the same code mapping as that DAO.
    val _tmp: Int = quizStatusDao.converters.toQuizTypeCode(entity.quizType)
    statement.bindLong(3, _tmp.toLong())
    val _tmp_1: Int = quizStatusDao.converters.toQuizStatusCode(entity.status)
    statement.bindLong(4, _tmp_1.toLong())
    val _tmpCurrentExerciseId: String? = entity.currentExerciseId
    if (_tmpCurrentExerciseId == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpCurrentExerciseId)
    }
    if (entity.currentTimerValueInMs == null) {
      statement.bindNull(6)
    } else {
      // The !! follows a null check on the same property, so it only unwraps the value checked
      // just above.
      statement.bindLong(6, entity.currentTimerValueInMs!!)
    }
  }
}
