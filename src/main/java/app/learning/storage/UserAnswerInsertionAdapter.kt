package app.learning.storage

import com.garrino.userlearningdatastorage.UserDatabase_Impl
import app.quiz.db.UserAnswerDb

@Suppress("unchecked_cast")
public class UserAnswerInsertionAdapter(
  public val userAnswerDao: UserAnswerDaoImpl,
  __db: UserDatabase_Impl,
) : h2.d_2<UserAnswerDb>(__db){
  /**
   * nullif(?, 0) stores an id of 0 as NULL, so the row is inserted without an explicit id. Any
   * other id, such as 7, is written as given and, under OR REPLACE, replaces a row clashing on a
   * unique or primary key.
   */
  public override fun c(): String =
      "INSERT OR REPLACE INTO `user_answer` (`id`,`section_id`,`quiz_id`,`quiz_type`,`question_id`,`selected_answer_id`,`gap_id`,`text`,`quiz_score_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

  public override fun e(statement: l2.f_2, entity: UserAnswerDb) {
    statement.G(entity.id.toLong(), 1)
    statement.G(entity.sectionId.toLong(), 2)
    val _tmpQuizId: String? = entity.quizId
    if (_tmpQuizId == null) {
      statement.o0(3)
    } else {
      statement.d(3, _tmpQuizId)
    }
    val _tmp: Int = userAnswerDao.converters.toQuizTypeCode(entity.quizType)
    statement.G(_tmp.toLong(), 4)
    val _tmpQuestionId: String? = entity.questionId
    if (_tmpQuestionId == null) {
      statement.o0(5)
    } else {
      statement.d(5, _tmpQuestionId)
    }
    val _tmpSelectedAnswerId: String? = entity.selectedAnswerId
    if (_tmpSelectedAnswerId == null) {
      statement.o0(6)
    } else {
      statement.d(6, _tmpSelectedAnswerId)
    }
    val _tmpGapId: String? = entity.gapId
    if (_tmpGapId == null) {
      statement.o0(7)
    } else {
      statement.d(7, _tmpGapId)
    }
    val _tmpText: String? = entity.text
    if (_tmpText == null) {
      statement.o0(8)
    } else {
      statement.d(8, _tmpText)
    }
    // A null quizScoreId is stored as NULL, and getUserAnswers finds such rows through IS.
    if (entity.quizScoreId == null) {
      statement.o0(9)
    } else {
      statement.G(entity.quizScoreId!!.toLong(), 9)
    }
  }
}
