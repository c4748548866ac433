package app.learning.storage

import app.quiz.db.QuestionScoreDb
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import h2.d_2
import l2.f_2
import quiz.storage.QuizTypeMapper

class QuestionScoreUpdateAdapter(
    val parent: QuestionScoreDao2,
    database: UserDatabase_Impl,
) : d_2(database) {
    /**
     * UPDATE OR ABORT: a constraint violation aborts this statement instead of replacing another
     * row.
     */
    override fun c(): String =
        "UPDATE OR ABORT `question_score` SET `id` = ?,`section_id` = ?,`quiz_id` = ?,`quiz_type` = ?,`exercise_id` = ?,`question_id` = ?,`score` = ?,`quiz_score_id` = ? WHERE `id` = ?"

    override fun e(statement: f_2, value: Any?) {
        val entity = value as QuestionScoreDb
        // generatedId fills both `id` (1) and the WHERE key (9), so the row keeps its id.
        statement.G(entity.generatedId.toLong(), 1)
        statement.G(entity.sectionId.toLong(), 2)
        val quizId = entity.quizId
        if (quizId == null) statement.o0(3) else statement.d(3, quizId)
        statement.G(QuizTypeMapper.quizTypeToCode(entity.quizType).toLong(), 4)
        val exerciseId = entity.exerciseId
        if (exerciseId == null) statement.o0(5) else statement.d(5, exerciseId)
        val questionId = entity.questionId
        if (questionId == null) statement.o0(6) else statement.d(6, questionId)
        statement.D(7, entity.score.toDouble())
        val scoreId = entity.quizScoreId
        if (scoreId == null) statement.o0(8) else statement.G(scoreId.toLong(), 8)
        // The WHERE key; an entity whose id matches no row changes nothing.
        statement.G(entity.generatedId.toLong(), 9)
    }
}
