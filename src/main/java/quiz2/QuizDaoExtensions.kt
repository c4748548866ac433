package quiz2

import app.learning.storage.QuestionScoreDao
import app.learning.storage.UserAnswerDao
import app.quiz.db.QuestionScoreDb
import app.quiz.db.UserAnswerDb

/*
 * The DAO writes under the list types the quiz functions build.
 */

fun QuestionScoreDao.deleteAllScores(scores: List<QuestionScoreDb>) = deleteAllScores(ArrayList(scores))

fun UserAnswerDao.deleteUserAnswers(answers: List<UserAnswerDb>) = deleteUserAnswers(ArrayList(answers))
