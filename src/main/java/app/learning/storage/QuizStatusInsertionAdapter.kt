package app.learning.storage

import com.garrino.userlearningdatastorage.UserDatabase_Impl
import app.quiz.db.QuizStatusDb

/**
 * Binds a QuizStatusDb to the insert in c(). Bind positions 1 to 6 follow that column list, so
 * changing one order means changing the other.
 */
@Suppress("unchecked_cast")
public class QuizStatusInsertionAdapter(
  public val quizStatusDao: QuizStatusDaoImpl,
  __db: UserDatabase_Impl,
) : h2.d_2<QuizStatusDb>(__db){
  /**
   * With OR REPLACE, a row clashing on a unique or primary key is replaced, so saving the same
   * status again overwrites it.
   */
  public override fun c(): String =
      "INSERT OR REPLACE INTO `quiz_status` (`section_id`,`quiz_id`,`quiz_type`,`status`,`current_exercise_id`,`current_timer_value_in_ms`) VALUES (?,?,?,?,?,?)"

  public override fun e(statement: l2.f_2, entity: QuizStatusDb) {
    statement.G(entity.sectionId.toLong(), 1)
    val _tmpQuizId: String? = entity.quizId
    if (_tmpQuizId == null) {
      statement.o0(2)
    } else {
      statement.d(2, _tmpQuizId)
    }
    val _tmp: Int = quizStatusDao.converters.toQuizTypeCode(entity.quizType)
    statement.G(_tmp.toLong(), 3)
    val _tmp_1: Int = quizStatusDao.converters.toQuizStatusCode(entity.status)
    statement.G(_tmp_1.toLong(), 4)
    val _tmpCurrentExerciseId: String? = entity.currentExerciseId
    if (_tmpCurrentExerciseId == null) {
      statement.o0(5)
    } else {
      statement.d(5, _tmpCurrentExerciseId)
    }
    if (entity.currentTimerValueInMs == null) {
      statement.o0(6)
    } else {
      statement.G(entity.currentTimerValueInMs!!, 6)
    }
  }
}
