/*
 * Stores, reads and deletes user_answer rows. Inserts reuse one compiled INSERT OR REPLACE
 * statement from the insertion adapter, rebinding it for each answer inside a single transaction.
 * Deleting a quiz's answers runs a prepared statement from UserAnswerDeleteQuery, also inside a
 * transaction. Reads use a pooled three-argument query and map each row to a UserAnswerDb. The
 * converters instance decodes the integer quiz_type code on reads, and the adapter reaches the
 * same instance through this DAO when it writes.
 */
package app.learning.storage

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import app.quiz.db.UserAnswerDb
import quiz.storage.QuizTypeMapper as QuizTypeConverters
import quiz.storage.QuizType as QuizTypeDb

@Suppress("unchecked_cast")
public class UserAnswerDaoImpl(
    __db: UserDatabase_Impl,
) : UserAnswerDao {
    /**
     * The database for every transaction and query here; it is also given to the insertion adapter
     * and to the delete statement holder.
     */
    public val __db: UserDatabase_Impl

    /**
     * Built with this DAO so that its bind can call converters.toQuizTypeCode.
     */
    public val __insertionAdapterOfUserAnswerDb: UserAnswerInsertionAdapter

    /**
     * Property initializers run before the init block, so this instance exists by the time the DAO
     * is passed to the adapter.
     */
    public val converters: QuizTypeConverters = QuizTypeConverters()

    /**
     * Holds the prepared delete statement: acquire hands it out and release takes it back, and
     * only deleteUserAnswersForQuiz uses it.
     */
    public val __preparedStmtOfDeleteUserAnswersForQuiz: UserAnswerDeleteQuery

    init {
        this.__db = __db
        this.__insertionAdapterOfUserAnswerDb = UserAnswerInsertionAdapter(this, __db)
        this.__preparedStmtOfDeleteUserAnswersForQuiz = UserAnswerDeleteQuery(__db)
    }

    /**
     * All answers commit together: an exception on any one of them skips setTransactionSuccessful,
     * so endTransaction rolls back those already inserted. An empty list commits an empty
     * transaction.
     */
    public override fun insertUserAnswers(userAnswers: ArrayList<UserAnswerDb>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            val _stmt: SupportSQLiteStatement = __insertionAdapterOfUserAnswerDb.acquire()
            try {
                for (_entity in userAnswers) {
                    // Each bind sets all nine arguments, so nothing from the previous answer is
                    // left on the reused statement.
                    __insertionAdapterOfUserAnswerDb.bind(_stmt, _entity)
                    _stmt.executeInsert()
                }
            } finally {
                // The statement is released before the transaction ends, and the finally returns
                // it even when an insert throws.
                __insertionAdapterOfUserAnswerDb.release(_stmt)
            }
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Writes each answer through the same INSERT OR REPLACE statement: an answer with id 0 is
     * added, an answer with a stored id replaces that row (for example to link it to a
     * quiz_score id).
     */
    public override fun deleteUserAnswers(ids: ArrayList<Any?>) {
        insertUserAnswers(ids as ArrayList<UserAnswerDb>)
    }

    /**
     * Binds section and quiz to the first two arguments of the delete statement and always binds
     * the third to NULL.
     */
    public override fun deleteUserAnswersForQuiz(sectionId: Int, quizId: String) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteUserAnswersForQuiz.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sectionId.toLong())
        _argIndex = 2
        if (quizId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, quizId)
        }
        _argIndex = 3
        _stmt.bindNull(_argIndex)
        // Arguments are bound before the transaction begins, and the statement is executed inside
        // it.
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            // The release comes after endTransaction in the same finally, so the statement is
            // returned whether the delete succeeded or threw.
            __preparedStmtOfDeleteUserAnswersForQuiz.release(_stmt)
        }
    }

    /**
     * The third filter uses IS rather than =, so a null quizScoreId matches rows whose
     * quiz_score_id is NULL, which = would never match. For example, null returns answers not yet
     * tied to any score, while 7 returns only answers tied to score 7.
     */
    public override fun getUserAnswers(
        sectionId: Int,
        quizId: String,
        quizScoreId: Int?,
    ): ArrayList<UserAnswerDb> {
        val _sql: String =
                """
        |
        |        SELECT * FROM user_answer
        |        WHERE section_id = ? 
        |            AND quiz_id = ?
        |            AND quiz_score_id IS ?
        |    
        """.trimMargin()
        // The pooled query has three argument slots, which match the three ? marks in order:
        // section_id, quiz_id and quiz_score_id.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, sectionId.toLong())
        _argIndex = 2
        if (quizId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, quizId)
        }
        _argIndex = 3
        if (quizScoreId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindLong(_argIndex, quizScoreId.toLong())
        }
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfSectionId: Int = getColumnIndexOrThrow(_cursor, "section_id")
            val _cursorIndexOfQuizId: Int = getColumnIndexOrThrow(_cursor, "quiz_id")
            val _cursorIndexOfQuizType: Int = getColumnIndexOrThrow(_cursor, "quiz_type")
            val _cursorIndexOfQuestionId: Int = getColumnIndexOrThrow(_cursor, "question_id")
            val _cursorIndexOfSelectedAnswerId: Int = getColumnIndexOrThrow(_cursor, "selected_answer_id")
            val _cursorIndexOfGapId: Int = getColumnIndexOrThrow(_cursor, "gap_id")
            val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
            val _cursorIndexOfQuizScoreId: Int = getColumnIndexOrThrow(_cursor, "quiz_score_id")
            // The list is sized from the row count, so an empty result gives an empty list.
            val _result: ArrayList<UserAnswerDb> =
                    ArrayList<UserAnswerDb>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: UserAnswerDb
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpSectionId: Int
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId)
                val _tmpQuizId: String?
                if (_cursor.isNull(_cursorIndexOfQuizId)) {
                    _tmpQuizId = null
                } else {
                    _tmpQuizId = _cursor.getString(_cursorIndexOfQuizId)
                }
                val _tmpQuizType: QuizTypeDb?
                _tmpQuizType = converters.fromQuizTypeCode(_cursor.getInt(_cursorIndexOfQuizType))
                val _tmpQuestionId: String?
                if (_cursor.isNull(_cursorIndexOfQuestionId)) {
                    _tmpQuestionId = null
                } else {
                    _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId)
                }
                val _tmpSelectedAnswerId: String?
                if (_cursor.isNull(_cursorIndexOfSelectedAnswerId)) {
                    _tmpSelectedAnswerId = null
                } else {
                    _tmpSelectedAnswerId = _cursor.getString(_cursorIndexOfSelectedAnswerId)
                }
                val _tmpGapId: String?
                if (_cursor.isNull(_cursorIndexOfGapId)) {
                    _tmpGapId = null
                } else {
                    _tmpGapId = _cursor.getString(_cursorIndexOfGapId)
                }
                val _tmpText: String?
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText)
                }
                val _tmpQuizScoreId: Int?
                if (_cursor.isNull(_cursorIndexOfQuizScoreId)) {
                    _tmpQuizScoreId = null
                } else {
                    _tmpQuizScoreId = _cursor.getInt(_cursorIndexOfQuizScoreId)
                }
                // quizType is passed through without !!, while quizId and questionId use !!, so a
                // NULL in either of those two columns makes this read throw.
                _item =
                        UserAnswerDb(_tmpId, _tmpSectionId, _tmpQuizId!!, _tmpQuizType,
                        _tmpQuestionId!!, _tmpSelectedAnswerId, _tmpGapId, _tmpText, _tmpQuizScoreId)
                _result.add(_item)
            }
            return _result
        } finally {
            // Cleanup runs in finally, so the pooled query is returned even when mapping throws.
            _cursor.close()
            _statement.release()
        }
    }
}
