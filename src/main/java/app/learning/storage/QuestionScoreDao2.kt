/*
 * Reads and writes question scores in the question_score table, with parameters bound by hand.
 * Each method opens its own cursor or statement and closes or releases it in a finally block.
 * Writes run inside a database transaction, so a failure rolls everything back. Insert and update
 * SQL lives in the two entity adapters this class holds. The delete uses a shared statement whose
 * SQL is kept in QuestionScoreDeleteQuery.
 */
package app.learning.storage

import app.quiz.db.QuestionScoreDb
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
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

    /**
     * Writes new or replacing rows for insertQuestionScore.
     */
    val insertionAdapter = QuestionScoreInsertionAdapter(this, database)

    /**
     * Runs the per-entity UPDATE keyed by id; deleteAllScores uses it for every entity in its
     * list.
     */
    val updateAdapter = QuestionScoreUpdateAdapter(this, database)

    /**
     * Holds one reusable compiled statement for deleteScores; it must be acquired before binding
     * and released afterwards.
     */
    val resetStatement = QuestionScoreDeleteQuery(database)

    /**
     * Sums the scores of the questions of a quiz that are not linked to a quiz score.
     */
    override fun getScore(
        sectionId: Int,
        quizId: String,
    ): Float {
        // SUM over zero matching rows still returns one row holding NULL, so the cursor normally
        // has a row and the 0f branch covers only a cursor with none. Only rows with a NULL
        // quiz_score_id are summed, for example questions answered but not yet attached to a quiz
        // score.
        val sql = """
        SELECT SUM(score) FROM question_score
        WHERE section_id = ? 
            AND quiz_id = ?
            AND quiz_score_id IS NULL
    """
        val statement = RoomSQLiteQuery.acquire(sql, 2).apply {
            bindLong(1, sectionId.toLong())
            bindString(2, quizId)
        }
        // Room's guard, called before any blocking query on the database.
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // The aggregate gives a single column, so index 0 is the sum.
            return if (cursor.moveToFirst()) cursor.getFloat(0) else 0f
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Deletes question scores for a given quiz/exercise.
     */
    override fun deleteScores(
        sectionId: Int,
        quizId: String,
    ) {
        database.assertNotSuspendingTransaction()
        val adapter = resetStatement
        // The statement is shared, so it has to be released in the finally block even if the
        // update throws; otherwise it is never handed back.
        val statement = adapter.acquire()
        statement.bindLong(1, sectionId.toLong())
        if (quizId == null) statement.bindNull(2) else statement.bindString(2, quizId)
        // The third parameter is bound to NULL on every call, so callers cannot choose its value.
        statement.bindNull(3)
        // The transaction commits only if setTransactionSuccessful runs. An exception from
        // executeUpdateDelete skips that call, and endTransaction then rolls back.
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            adapter.release(statement)
        }
    }

    /**
     * Gets existing question score for a specific question within a quiz/exercise.
     * Returns existing entity if found, null otherwise.
     */
    override fun getQuestionScore(
        sectionId: Int,
        quizId: String,
        questionId: String,
        quizScoreId: Int?,
    ): QuestionScoreDb? {
        // `quiz_score_id IS ?` matches a NULL argument against NULL columns, which `=` would not.
        // A value such as 7 matches like `=`: a null quizScoreId finds the unlinked row, and 7
        // finds the row linked to quiz score 7.
        val sql = """
        SELECT * FROM question_score
        WHERE section_id = ? 
            AND quiz_id = ?
            AND question_id = ?
            AND quiz_score_id IS ?
        LIMIT 1
    """
        val statement = RoomSQLiteQuery.acquire(sql, 4).apply {
            bindLong(1, sectionId.toLong())
            bindString(2, quizId)
            bindString(3, questionId)
            if (quizScoreId == null) bindNull(4) else bindLong(4, quizScoreId.toLong())
        }
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // Column indexes are looked up before the cursor moves, so a missing column throws
            // IllegalArgumentException even when no row matches.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val sectionIdIndex = getColumnIndexOrThrow(cursor, "section_id")
            val quizIdIndex = getColumnIndexOrThrow(cursor, "quiz_id")
            val quizTypeIndex = getColumnIndexOrThrow(cursor, "quiz_type")
            val exerciseIdIndex = getColumnIndexOrThrow(cursor, "exercise_id")
            val questionIdIndex = getColumnIndexOrThrow(cursor, "question_id")
            val scoreIndex = getColumnIndexOrThrow(cursor, "score")
            val quizScoreIdIndex = getColumnIndexOrThrow(cursor, "quiz_score_id")
            // LIMIT 1 together with moveToFirst means that if several rows match, only the first
            // one the database returns is mapped.
            return if (cursor.moveToFirst()) {
                QuestionScoreDb(
                    generatedId = cursor.getInt(idIndex),
                    sectionId = cursor.getInt(sectionIdIndex),
                    quizId = cursor.getString(quizIdIndex),
                    quizType = QuizTypeMapper.fromCode(cursor.getInt(quizTypeIndex)),
                    exerciseId = if (cursor.isNull(exerciseIdIndex)) null else cursor.getString(exerciseIdIndex),
                    questionId = cursor.getString(questionIdIndex),
                    score = cursor.getFloat(scoreIndex),
                    quizScoreId = if (cursor.isNull(quizScoreIdIndex)) null else cursor.getInt(quizScoreIdIndex),
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Wraps the adapter insert in a transaction, so a failed insert leaves nothing behind.
     */
    override fun insertQuestionScore(questionScore: QuestionScoreDb) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(questionScore)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Gets the question scores of a quiz/exercise that are not linked to a quiz score.
     */
    override fun getScoresForQuiz(
        sectionId: Int,
        quizId: String,
    ): ArrayList<QuestionScoreDb> {
        val sql = """
        SELECT * FROM question_score
        WHERE section_id = ? 
            AND quiz_id = ?
            AND quiz_score_id IS ?
    """
        val statement = RoomSQLiteQuery.acquire(sql, 3).apply {
            bindLong(1, sectionId.toLong())
            bindString(2, quizId)
            // Binding NULL to `quiz_score_id IS ?` limits the result to rows not yet linked to a
            // quiz score.
            bindNull(3)
        }
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val sectionIdIndex = getColumnIndexOrThrow(cursor, "section_id")
            val quizIdIndex = getColumnIndexOrThrow(cursor, "quiz_id")
            val quizTypeIndex = getColumnIndexOrThrow(cursor, "quiz_type")
            val exerciseIdIndex = getColumnIndexOrThrow(cursor, "exercise_id")
            val questionIdIndex = getColumnIndexOrThrow(cursor, "question_id")
            val scoreIndex = getColumnIndexOrThrow(cursor, "score")
            val quizScoreIdIndex = getColumnIndexOrThrow(cursor, "quiz_score_id")
            // The list is sized from the cursor's row count; when nothing matches, the caller gets
            // an empty list, not null.
            val result = ArrayList<QuestionScoreDb>(cursor.count)
            while (cursor.moveToNext()) {
                val item =
                    QuestionScoreDb(
                        generatedId = cursor.getInt(idIndex),
                        sectionId = cursor.getInt(sectionIdIndex),
                        quizId = cursor.getString(quizIdIndex),
                        quizType = QuizTypeMapper.fromCode(cursor.getInt(quizTypeIndex)),
                        exerciseId = if (cursor.isNull(exerciseIdIndex)) null else cursor.getString(exerciseIdIndex),
                        questionId = cursor.getString(questionIdIndex),
                        score = cursor.getFloat(scoreIndex),
                        quizScoreId = if (cursor.isNull(quizScoreIdIndex)) null else cursor.getInt(quizScoreIdIndex),
                    )
                result.add(item)
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Despite its name, this method runs the UPDATE from QuestionScoreUpdateAdapter for each
     * entity. Each row whose id matches is rewritten with that entity's field values, and the
     * whole list is applied in one transaction.
     */
    override fun deleteAllScores(questionScores: ArrayList<QuestionScoreDb>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val adapter = updateAdapter
            val statement = adapter.acquire()
            try {
                for (entity in questionScores) {
                    // One compiled statement is reused for every entity. bind sets all nine
                    // parameters each time, so no value from the previous entity is carried over.
                    adapter.bind(statement, entity)
                    statement.executeUpdateDelete()
                }
            } finally {
                adapter.release(statement)
            }
            // Reached only if every update ran without throwing. Any failure skips this line and
            // rolls back the whole batch.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
