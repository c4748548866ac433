package app.learning.storage

import app.quiz.db.QuestionScoreDb
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import h2.d_2
import l2.f_2
import quiz.storage.QuizTypeMapper

class QuestionScoreInsertionAdapter(
    val parent: QuestionScoreDao2,
    database: UserDatabase_Impl,
) : d_2(database) {
    /**
     * nullif turns a generatedId of 0 into NULL for `id`; any other value is written as given and
     * can replace an existing row.
     */
    override fun c(): String =
        "INSERT OR REPLACE INTO `question_score` (`id`,`section_id`,`quiz_id`,`quiz_type`,`exercise_id`,`question_id`,`score`,`quiz_score_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    /**
     * Placeholders 1 to 8 follow the column list in c(); nullable fields each have their own null
     * branch.
     */
    override fun e(statement: f_2, value: Any?) {
        val entity = value as QuestionScoreDb
        statement.G(entity.generatedId.toLong(), 1)
        statement.G(entity.sectionId.toLong(), 2)
        val quizId = entity.quizId
        if (quizId == null) statement.o0(3) else statement.d(3, quizId)
        statement.G(QuizTypeMapper.quizTypeToCode(entity.quizType).toLong(), 4)
        val exerciseId = entity.exerciseId
        if (exerciseId == null) statement.o0(5) else statement.d(5, exerciseId)
        val questionId = entity.questionId
        if (questionId == null) statement.o0(6) else statement.d(6, questionId)
        // The score is widened from Float to Double before it is stored.
        statement.D(7, entity.score.toDouble())
        val scoreId = entity.quizScoreId
        if (scoreId == null) statement.o0(8) else statement.G(scoreId.toLong(), 8)
    }
}
