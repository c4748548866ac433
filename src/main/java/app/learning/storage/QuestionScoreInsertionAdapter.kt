/*
 * Turns one QuestionScoreDb into an INSERT OR REPLACE on question_score. createQuery gives the
 * SQL, and bind fills its eight parameters in column order, converting the quiz type to an integer
 * code with QuizTypeMapper. Nullable ids are bound as NULL.
 */
package app.learning.storage

import app.quiz.db.QuestionScoreDb
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import quiz.storage.QuizTypeMapper

class QuestionScoreInsertionAdapter(
    val parent: QuestionScoreDao2,
    database: UserDatabase_Impl,
) : EntityInsertionAdapter<QuestionScoreDb>(database) {
    /**
     * nullif(?, 0) turns a generatedId of 0 into NULL, so an unsaved entity is inserted with no
     * explicit id. Any other value, for example 5, is written as id 5 and, through OR REPLACE,
     * overwrites a row that clashes with it.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `question_score` (`id`,`section_id`,`quiz_id`,`quiz_type`,`exercise_id`,`question_id`,`score`,`quiz_score_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, value: QuestionScoreDb) {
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
        // The Float score is widened to a double because the statement only binds doubles; 0.5f is
        // stored as 0.5.
        statement.bindDouble(7, entity.score.toDouble())
        val scoreId = entity.quizScoreId
        if (scoreId == null) statement.bindNull(8) else statement.bindLong(8, scoreId.toLong())
    }
}
