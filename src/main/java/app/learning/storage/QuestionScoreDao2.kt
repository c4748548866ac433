package app.learning.storage

import app.quiz.db.QuestionScoreDb
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import h2.l_2
import j2.a_2
import j2.b_2
import quiz.storage.QuizTypeMapper

/**
 * Handles DAO operations for QuestionScoreDb.
 *
 * QuestionScoreDb stores individual question scores.
 */
class QuestionScoreDao2(
    val database: UserDatabase_Impl,
) : QuestionScoreDao {
    val converters = QuizTypeMapper()

    val insertionAdapter = QuestionScoreInsertionAdapter(this, database)

    val updateAdapter = QuestionScoreUpdateAdapter(this, database)

    val resetStatement = QuestionScoreDeleteQuery(database)

    /**
     * Sums the scores of the questions of a quiz that are not linked to a quiz score.
     */
    override fun getScore(
        sectionId: Int,
        quizId: String,
    ): Float {
        // Only rows not yet linked to a quiz score are summed.
        val sql = """
        SELECT SUM(score) FROM question_score
        WHERE section_id = ? 
            AND quiz_id = ?
            AND quiz_score_id IS NULL
    """
        val statement = l_2.a(2, sql).apply {
            G(sectionId.toLong(), 1)
            d(2, quizId)
        }
        // An aggregate query always returns one row, so with no matching scores the value read is
        // SUM's NULL, not the 0f branch.
        database.b()
        val cursor = b_2.b(database, statement)
        try {
            return if (cursor.moveToFirst()) cursor.getFloat(0) else 0f
        } finally {
            // The cursor and the statement are released even if reading fails.
            cursor.close()
            statement.r()
        }
    }

    /**
     * Deletes question scores for a given quiz/exercise.
     */
    override fun deleteScores(
        sectionId: Int,
        quizId: String?,
    ) {
        // Three placeholders are filled in the order the delete query expects: the section id
        // first, then the quiz id, then the third value.
        database.b()
        val adapter = resetStatement
        val statement = adapter.a()
        statement.G(sectionId.toLong(), 1)
        if (quizId == null) statement.o0(2) else statement.d(2, quizId)
        statement.o0(3)
        database.c()
        // n() is reached only if y() returns without throwing; j() and d(statement) run in every
        // case.
        try {
            statement.y()
            database.n()
        } finally {
            database.j()
            adapter.d(statement)
        }
    }

    /**
     * Gets existing question score for a specific question within a quiz/exercise.
     * Returns existing entity if found, null otherwise.
     */
    override fun getQuestionScore(
        sectionId: Int,
        quizId: String?,
        questionId: String?,
        quizScoreId: Int?,
    ): QuestionScoreDb? {
        // `quiz_score_id IS ?` also matches when both sides are NULL, which `=` would not. A null
        // quizScoreId therefore finds the row that is not linked to a quiz score.
        val sql = """
        SELECT * FROM question_score
        WHERE section_id = ? 
            AND quiz_id = ?
            AND question_id = ?
            AND quiz_score_id IS ?
        LIMIT 1
    """
        val statement = l_2.a(4, sql).apply {
            G(sectionId.toLong(), 1)
            d(2, quizId)
            d(3, questionId)
            if (quizScoreId == null) o0(4) else G(quizScoreId.toLong(), 4)
        }
        database.b()
        val cursor = b_2.b(database, statement)
        try {
            // Columns are looked up by name, so the column order in the table does not matter.
            val idIndex = a_2.a(cursor, "id")
            val sectionIdIndex = a_2.a(cursor, "section_id")
            val quizIdIndex = a_2.a(cursor, "quiz_id")
            val quizTypeIndex = a_2.a(cursor, "quiz_type")
            val exerciseIdIndex = a_2.a(cursor, "exercise_id")
            val questionIdIndex = a_2.a(cursor, "question_id")
            val scoreIndex = a_2.a(cursor, "score")
            val quizScoreIdIndex = a_2.a(cursor, "quiz_score_id")
            // LIMIT 1 means that at most the first matching row is returned, even if there are
            // duplicates.
            return if (cursor.moveToFirst()) {
                QuestionScoreDb(
                    generatedId = cursor.getInt(idIndex),
                    sectionId = cursor.getInt(sectionIdIndex),
                    quizId = if (cursor.isNull(quizIdIndex)) null else cursor.getString(quizIdIndex),
                    quizType = QuizTypeMapper.fromCode(cursor.getInt(quizTypeIndex)),
                    exerciseId = if (cursor.isNull(exerciseIdIndex)) null else cursor.getString(exerciseIdIndex),
                    questionId = if (cursor.isNull(questionIdIndex)) null else cursor.getString(questionIdIndex),
                    score = cursor.getFloat(scoreIndex),
                    quizScoreId = if (cursor.isNull(quizScoreIdIndex)) null else cursor.getInt(quizScoreIdIndex),
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            statement.r()
        }
    }

    override fun insertQuestionScore(questionScore: QuestionScoreDb) {
        database.b()
        database.c()
        try {
            insertionAdapter.f(questionScore)
            database.n()
        } finally {
            database.j()
        }
    }

    /**
     * Gets the question scores of a quiz/exercise that are not linked to a quiz score.
     */
    override fun getScoresForQuiz(
        sectionId: Int,
        quizId: String?,
    ): ArrayList<QuestionScoreDb> {
        // Rows are filtered by section and quiz; placeholder 3 is the quiz_score_id comparison,
        // and this method's contract asks for unlinked rows.
        val sql = """
        SELECT * FROM question_score
        WHERE section_id = ? 
            AND quiz_id = ?
            AND quiz_score_id IS ?
    """
        val statement = l_2.a(3, sql).apply {
            G(sectionId.toLong(), 1)
            d(2, quizId)
            o0(3)
        }
        database.b()
        val cursor = b_2.b(database, statement)
        try {
            val idIndex = a_2.a(cursor, "id")
            val sectionIdIndex = a_2.a(cursor, "section_id")
            val quizIdIndex = a_2.a(cursor, "quiz_id")
            val quizTypeIndex = a_2.a(cursor, "quiz_type")
            val exerciseIdIndex = a_2.a(cursor, "exercise_id")
            val questionIdIndex = a_2.a(cursor, "question_id")
            val scoreIndex = a_2.a(cursor, "score")
            val quizScoreIdIndex = a_2.a(cursor, "quiz_score_id")
            // The list is presized from the row count; with no rows it is returned empty, never
            // null.
            val result = ArrayList<QuestionScoreDb>(cursor.count)
            while (cursor.moveToNext()) {
                val item =
                    QuestionScoreDb(
                        generatedId = cursor.getInt(idIndex),
                        sectionId = cursor.getInt(sectionIdIndex),
                        quizId = if (cursor.isNull(quizIdIndex)) null else cursor.getString(quizIdIndex),
                        quizType = QuizTypeMapper.fromCode(cursor.getInt(quizTypeIndex)),
                        exerciseId = if (cursor.isNull(exerciseIdIndex)) null else cursor.getString(exerciseIdIndex),
                        questionId = if (cursor.isNull(questionIdIndex)) null else cursor.getString(questionIdIndex),
                        score = cursor.getFloat(scoreIndex),
                        quizScoreId = if (cursor.isNull(quizScoreIdIndex)) null else cursor.getInt(quizScoreIdIndex),
                    )
                result.add(item)
            }
            return result
        } finally {
            cursor.close()
            statement.r()
        }
    }

    /**
     * Each entity is written through the update statement keyed on its id, all inside one block.
     * An empty list writes nothing.
     */
    override fun deleteAllScores(questionScores: ArrayList<QuestionScoreDb>) {
        database.b()
        database.c()
        try {
            val adapter = updateAdapter
            val statement = adapter.a()
            // The inner finally returns the statement to the adapter even if one row throws.
            try {
                for (entity in questionScores) {
                    adapter.e(statement, entity)
                    statement.y()
                }
            } finally {
                adapter.d(statement)
            }
            // Reached only after every entity was written without throwing.
            database.n()
        } finally {
            database.j()
        }
    }
}
