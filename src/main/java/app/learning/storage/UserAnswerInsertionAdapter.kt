/*
 * Binds one UserAnswerDb into an INSERT OR REPLACE on user_answer covering all nine columns, id
 * included. The id goes through nullif, so a generatedId of 0 reaches SQLite as NULL, while any
 * other value is written as given. Quiz type is stored as an integer code from the owning DAO's
 * converters, and each nullable field is written as NULL when it is absent.
 */
package app.learning.storage

import com.garrino.userlearningdatastorage.UserDatabase_Impl
import app.quiz.db.UserAnswerDb

@Suppress("unchecked_cast")
public class UserAnswerInsertionAdapter(
  public val userAnswerDao: UserAnswerDaoImpl,
  __db: UserDatabase_Impl,
) : androidx.room.EntityInsertionAdapter<UserAnswerDb>(__db){
  /**
   * For example, generatedId 0 gives nullif(0, 0), which is NULL, for id, while generatedId 12
   * writes 12, and OR REPLACE settles any clash with a stored row by replacing it.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `user_answer` (`id`,`section_id`,`quiz_id`,`quiz_type`,`question_id`,`selected_answer_id`,`gap_id`,`text`,`quiz_score_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

  /**
   * Positions 1 to 9 follow the column list in createQuery, and every position is set on each
   * call, which the DAO relies on when it reuses one statement for many answers.
   */
  public override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: UserAnswerDb) {
    statement.bindLong(1, entity.generatedId.toLong())
    statement.bindLong(2, entity.sectionId.toLong())
    val _tmpQuizId: String? = entity.quizId
    if (_tmpQuizId == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpQuizId)
    }
    // The code comes from the DAO's converters, the same instance its read path uses to decode
    // quiz_type.
    val _tmp: Int = userAnswerDao.converters.toQuizTypeCode(entity.quizType)
    statement.bindLong(4, _tmp.toLong())
    val _tmpQuestionId: String? = entity.questionId
    if (_tmpQuestionId == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpQuestionId)
    }
    val _tmpSelectedAnswerId: String? = entity.selectedAnswerId
    if (_tmpSelectedAnswerId == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpSelectedAnswerId)
    }
    val _tmpGapId: String? = entity.gapId
    if (_tmpGapId == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpGapId)
    }
    val _tmpText: String? = entity.text
    if (_tmpText == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpText)
    }
    if (entity.quizScoreId == null) {
      statement.bindNull(9)
    } else {
      // The !! follows a null check on the same property, so it only unwraps the value checked
      // just above.
      statement.bindLong(9, entity.quizScoreId!!.toLong())
    }
  }
}
