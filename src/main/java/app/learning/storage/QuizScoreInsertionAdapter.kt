/*
 * Saves a QuizScoreDb into quiz_score. createQuery gives an INSERT OR REPLACE over nine columns,
 * and bind fills them in column order, converting the quiz type to an integer code with
 * QuizTypeMapper and widening Float scores to doubles. maxScore, successScore, bookmarkId and
 * quizId are bound as NULL when absent.
 */
package app.learning.storage

import app.quiz.db.QuizScoreDb
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import quiz.storage.QuizTypeMapper

class QuizScoreInsertionAdapter(
    val parent: QuizScoreDaoImpl,
    database: UserDatabase_Impl,
) : EntityInsertionAdapter<QuizScoreDb>(database) {
    /**
     * A generatedId of 0 becomes NULL through nullif, so the row is inserted without an explicit
     * id. A nonzero id replaces any row that clashes with it on a unique key.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `quiz_score` (`id`,`section_id`,`quiz_id`,`quiz_type`,`score`,`max_score`,`success_score`,`created_at`,`bookmark_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, value: QuizScoreDb) {
        val entity = value as QuizScoreDb
        statement.bindLong(1, entity.generatedId.toLong())
        statement.bindLong(2, entity.sectionId.toLong())
        val quizId = entity.quizId
        if (quizId == null) statement.bindNull(3) else statement.bindString(3, quizId)
        statement.bindLong(4, QuizTypeMapper.quizTypeToCode(entity.quizType).toLong())
        statement.bindDouble(5, entity.score.toDouble())
        val maxScore = entity.maxScore
        // Nullable scores keep NULL instead of being stored as 0, so a missing maximum stays
        // distinguishable from a real maximum of zero.
        if (maxScore == null) statement.bindNull(6) else statement.bindDouble(6, maxScore.toDouble())
        val successScore = entity.successScore
        if (successScore == null) statement.bindNull(7) else statement.bindDouble(7, successScore.toDouble())
        // createdAt is widened to a long for binding.
        statement.bindLong(8, entity.createdAt.toLong())
        val bookmarkId = entity.bookmarkId
        if (bookmarkId == null) statement.bindNull(9) else statement.bindLong(9, bookmarkId.toLong())
    }
}
