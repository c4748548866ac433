/*
 * Builds the UPDATE for one QuestionScoreDb, matched by its id. bind writes all eight column
 * values and then binds the same generatedId again as the ninth parameter for the WHERE clause.
 * QuestionScoreDao2 reuses one statement from this adapter across a whole list.
 */
package app.learning.storage

import app.quiz.db.QuestionScoreDb
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import quiz.storage.QuizTypeMapper

class QuestionScoreUpdateAdapter(
    val parent: QuestionScoreDao2,
    database: UserDatabase_Impl,
) : EntityDeletionOrUpdateAdapter<QuestionScoreDb>(database) {
    /**
     * OR ABORT makes a constraint violation throw and undo this statement's change. Inside
     * deleteAllScores, that exception also skips setTransactionSuccessful, so the whole batch
     * rolls back.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `question_score` SET `id` = ?,`section_id` = ?,`quiz_id` = ?,`quiz_type` = ?,`exercise_id` = ?,`question_id` = ?,`score` = ?,`quiz_score_id` = ? WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, value: QuestionScoreDb) {
        val entity = value as QuestionScoreDb
        statement.bindLong(1, entity.generatedId.toLong())
        statement.bindLong(2, entity.sectionId.toLong())
        val quizId = entity.quizId
        if (quizId == null) statement.bindNull(3) else statement.bindString(3, quizId)
        statement.bindLong(4, QuizTypeMapper.quizTypeToCode(entity.quizType).toLong())
        val exerciseId = entity.exerciseId
        if (exerciseId == null) statement.bindNull(5) else statement.bindString(5, exerciseId)
        val questionId = entity.questionId
        if (questionId == null) statement.bindNull(6) else statement.bindString(6, questionId)
        statement.bindDouble(7, entity.score.toDouble())
        val scoreId = entity.quizScoreId
        if (scoreId == null) statement.bindNull(8) else statement.bindLong(8, scoreId.toLong())
        // The key is the id itself, so an entity whose id matches no row, such as an unsaved one
        // with id 0, updates nothing.
        statement.bindLong(9, entity.generatedId.toLong())
    }
}
