package app.learning.storage

import app.quiz.db.QuizScoreDb
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import h2.d_2
import l2.f_2
import quiz.storage.QuizTypeMapper

class QuizScoreInsertionAdapter(
    val parent: QuizScoreDaoImpl,
    database: UserDatabase_Impl,
) : d_2(database) {
    /**
     * nullif turns a generatedId of 0 into NULL for `id`; any other value is written as given and
     * can replace an existing row.
     */
    override fun c(): String =
        "INSERT OR REPLACE INTO `quiz_score` (`id`,`section_id`,`quiz_id`,`quiz_type`,`score`,`max_score`,`success_score`,`created_at`,`bookmark_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    /**
     * Placeholders 1 to 9 follow the column list in c().
     */
    override fun e(statement: f_2, value: Any?) {
        val entity = value as QuizScoreDb
        statement.G(entity.generatedId.toLong(), 1)
        statement.G(entity.sectionId.toLong(), 2)
        val quizId = entity.quizId
        if (quizId == null) statement.o0(3) else statement.d(3, quizId)
        statement.G(QuizTypeMapper.quizTypeToCode(entity.quizType).toLong(), 4)
        statement.D(5, entity.score.toDouble())
        val maxScore = entity.maxScore
        // maxScore, successScore and bookmarkId are optional, and each one takes the null branch
        // on its own.
        if (maxScore == null) statement.o0(6) else statement.D(6, maxScore.toDouble())
        val successScore = entity.successScore
        if (successScore == null) statement.o0(7) else statement.D(7, successScore.toDouble())
        // createdAt is widened to Long before it is stored.
        statement.G(entity.createdAt.toLong(), 8)
        val bookmarkId = entity.bookmarkId
        if (bookmarkId == null) statement.o0(9) else statement.G(bookmarkId.toLong(), 9)
    }
}
