/*
 * Reads and writes quiz_score rows for a Room database. It has one insert path and four read paths
 * that turn cursor rows into QuizScoreDb objects. The insert runs through the insertion adapter's
 * compiled statement inside a transaction. The three fixed SQL reads borrow a pooled
 * RoomSQLiteQuery, bind arguments by position, find columns with getColumnIndexOrThrow, and
 * release the query after closing the cursor. The caller-supplied query path instead passes each
 * row to readQuizScore, which tolerates absent columns. Each of the five overridden methods blocks
 * the calling thread and runs Room's assertNotSuspendingTransaction check before touching the
 * database.
 */
package app.learning.storage

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import app.quiz.db.QuizScoreDb
import quiz.storage.QuizTypeMapper as QuizTypeConverters
import quiz.storage.QuizType as QuizTypeDb

@Suppress("unchecked_cast")
public class QuizScoreDaoImpl(
    __db: UserDatabase_Impl,
) : QuizScoreDao {
    /**
     * The database that every statement and transaction in this DAO runs against; the same
     * instance is given to the insertion adapter.
     */
    public val __db: UserDatabase_Impl

    /**
     * Hands out its compiled insert statement through acquire, and the statement must go back
     * through release after use.
     */
    public val __insertionAdapterOfQuizScoreDb: QuizScoreInsertionAdapter

    /**
     * Public and created once per DAO; every read path passes the stored integer quiz_type code
     * through fromQuizTypeCode on it.
     */
    public val converters: QuizTypeConverters = QuizTypeConverters()

    /**
     * Property initializers and init blocks run in textual order, so converters is already set
     * when this DAO is passed to the adapter below.
     */
    init {
        this.__db = __db
        this.__insertionAdapterOfQuizScoreDb = QuizScoreInsertionAdapter(this, __db)
        QuizScoreUpdateQuery(__db)
    }

    /**
     * Returns the value of executeInsert, which on Android is the new row ID, or -1 when the
     * insert fails without throwing.
     */
    public override fun insertQuizScore(quizScore: QuizScoreDb): Long {
        __db.assertNotSuspendingTransaction()
        // The insert is committed only if setTransactionSuccessful runs before endTransaction, so
        // an exception from bind or executeInsert leaves the table unchanged.
        __db.beginTransaction()
        try {
            val _stmt: SupportSQLiteStatement = __insertionAdapterOfQuizScoreDb.acquire()
            val _result: Long
            try {
                __insertionAdapterOfQuizScoreDb.bind(_stmt, quizScore)
                _result = _stmt.executeInsert()
            } finally {
                // Releasing in its own finally returns the statement to the adapter even when
                // binding or the insert throws, and does so before the transaction ends.
                __insertionAdapterOfQuizScoreDb.release(_stmt)
            }
            __db.setTransactionSuccessful()
            // Returning inside the try still runs the outer finally, so endTransaction closes the
            // transaction after the row ID has been captured.
            return _result
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Returns the newest attempt for a section and quiz, bookmarked rows included, or null when
     * none matches. For example, rows for section 3 and quiz "q1" with created_at 100 and 250
     * yield the row with 250; if created_at values are equal, the choice is left to SQLite.
     */
    public override fun getQuizScore(sectionId: Int, quizId: String): QuizScoreDb? {
        // trimMargin strips each line up to and including its "|" and drops the blank first and
        // last lines, which leaves plain SQL whose extra whitespace SQLite ignores.
        val _sql: String =
                """
        |
        |        SELECT * FROM quiz_score
        |        WHERE section_id = ? 
        |            AND quiz_id = ?
        |        ORDER BY created_at DESC 
        |        LIMIT 1
        |    
        """.trimMargin()
        // Borrows a pooled query sized for two arguments; the finally below hands it back once the
        // cursor is closed.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        // Argument indexes are 1-based and follow the order of the ? marks: 1 is section_id and 2
        // is quiz_id.
        _statement.bindLong(_argIndex, sectionId.toLong())
        _argIndex = 2
        if (quizId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, quizId)
        }
        __db.assertNotSuspendingTransaction()
        // Runs on the calling thread; false turns off Room's copying of the cursor and null passes
        // no cancellation signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Column positions are looked up by name once, before any row is read, and
            // getColumnIndexOrThrow throws if the result lacks a column, so a schema change fails
            // here and not while mapping.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfSectionId: Int = getColumnIndexOrThrow(_cursor, "section_id")
            val _cursorIndexOfQuizId: Int = getColumnIndexOrThrow(_cursor, "quiz_id")
            val _cursorIndexOfQuizType: Int = getColumnIndexOrThrow(_cursor, "quiz_type")
            val _cursorIndexOfScore: Int = getColumnIndexOrThrow(_cursor, "score")
            val _cursorIndexOfMaxScore: Int = getColumnIndexOrThrow(_cursor, "max_score")
            val _cursorIndexOfSuccessScore: Int = getColumnIndexOrThrow(_cursor, "success_score")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
            val _cursorIndexOfBookmarkId: Int = getColumnIndexOrThrow(_cursor, "bookmark_id")
            val _result: QuizScoreDb?
            if (_cursor.moveToFirst()) {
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
                val _tmpScore: Float
                _tmpScore = _cursor.getFloat(_cursorIndexOfScore)
                val _tmpMaxScore: Float?
                if (_cursor.isNull(_cursorIndexOfMaxScore)) {
                    _tmpMaxScore = null
                } else {
                    _tmpMaxScore = _cursor.getFloat(_cursorIndexOfMaxScore)
                }
                val _tmpSuccessScore: Float?
                if (_cursor.isNull(_cursorIndexOfSuccessScore)) {
                    _tmpSuccessScore = null
                } else {
                    _tmpSuccessScore = _cursor.getFloat(_cursorIndexOfSuccessScore)
                }
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
                val _tmpBookmarkId: Int?
                if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
                    _tmpBookmarkId = null
                } else {
                    _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId)
                }
                // Arguments are positional in the column order above, so swapping two values of
                // the same type, such as max score and success score, would still compile and
                // would store them under the wrong fields.
                _result =
                        QuizScoreDb(_tmpId, _tmpSectionId, _tmpQuizId!!, _tmpQuizType!!, _tmpScore,
                        _tmpMaxScore, _tmpSuccessScore, _tmpCreatedAt, _tmpBookmarkId)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Both steps sit in finally, so the cursor is closed and the pooled query returned
            // even when mapping throws on a !!.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns every score whose bookmark_id is NULL, in whatever order SQLite yields them, since
     * there is no ORDER BY; a table holding only bookmarked rows gives an empty list.
     */
    public override fun getAllQuizScores(): ArrayList<QuizScoreDb> {
        val _sql: String = """
        |
        |        SELECT * FROM quiz_score
        |        WHERE bookmark_id IS NULL
        |    
        """.trimMargin()
        // Takes no arguments, so nothing is bound, but the query still goes back to the pool in
        // the finally.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfSectionId: Int = getColumnIndexOrThrow(_cursor, "section_id")
            val _cursorIndexOfQuizId: Int = getColumnIndexOrThrow(_cursor, "quiz_id")
            val _cursorIndexOfQuizType: Int = getColumnIndexOrThrow(_cursor, "quiz_type")
            val _cursorIndexOfScore: Int = getColumnIndexOrThrow(_cursor, "score")
            val _cursorIndexOfMaxScore: Int = getColumnIndexOrThrow(_cursor, "max_score")
            val _cursorIndexOfSuccessScore: Int = getColumnIndexOrThrow(_cursor, "success_score")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
            val _cursorIndexOfBookmarkId: Int = getColumnIndexOrThrow(_cursor, "bookmark_id")
            // The capacity comes from the cursor's row count, so the list does not have to grow
            // while it is filled.
            val _result: ArrayList<QuizScoreDb> = ArrayList<QuizScoreDb>(_cursor.getCount())
            // The cursor starts before the first row, so the loop visits each row once and does
            // not run at all for an empty result.
            while (_cursor.moveToNext()) {
                val _item: QuizScoreDb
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
                val _tmpScore: Float
                _tmpScore = _cursor.getFloat(_cursorIndexOfScore)
                val _tmpMaxScore: Float?
                if (_cursor.isNull(_cursorIndexOfMaxScore)) {
                    _tmpMaxScore = null
                } else {
                    _tmpMaxScore = _cursor.getFloat(_cursorIndexOfMaxScore)
                }
                val _tmpSuccessScore: Float?
                if (_cursor.isNull(_cursorIndexOfSuccessScore)) {
                    _tmpSuccessScore = null
                } else {
                    _tmpSuccessScore = _cursor.getFloat(_cursorIndexOfSuccessScore)
                }
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
                val _tmpBookmarkId: Int?
                if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
                    _tmpBookmarkId = null
                } else {
                    _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId)
                }
                _item =
                        QuizScoreDb(_tmpId, _tmpSectionId, _tmpQuizId!!, _tmpQuizType!!, _tmpScore,
                        _tmpMaxScore, _tmpSuccessScore, _tmpCreatedAt, _tmpBookmarkId)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns every attempt for one section and quiz, including bookmarked ones (unlike
     * getAllQuizScores) and in no fixed order (unlike getQuizScore). For example, three attempts
     * for section 3 and quiz "q1" give a three-element list.
     */
    public override fun getQuizScoresForSection(sectionId: Int, quizId: String):
            ArrayList<QuizScoreDb> {
        val _sql: String =
                """
        |
        |        SELECT * FROM quiz_score
        |        WHERE section_id = ? 
        |            AND quiz_id = ?
        |    
        """.trimMargin()
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, sectionId.toLong())
        _argIndex = 2
        if (quizId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, quizId)
        }
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfSectionId: Int = getColumnIndexOrThrow(_cursor, "section_id")
            val _cursorIndexOfQuizId: Int = getColumnIndexOrThrow(_cursor, "quiz_id")
            val _cursorIndexOfQuizType: Int = getColumnIndexOrThrow(_cursor, "quiz_type")
            val _cursorIndexOfScore: Int = getColumnIndexOrThrow(_cursor, "score")
            val _cursorIndexOfMaxScore: Int = getColumnIndexOrThrow(_cursor, "max_score")
            val _cursorIndexOfSuccessScore: Int = getColumnIndexOrThrow(_cursor, "success_score")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
            val _cursorIndexOfBookmarkId: Int = getColumnIndexOrThrow(_cursor, "bookmark_id")
            val _result: ArrayList<QuizScoreDb> = ArrayList<QuizScoreDb>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: QuizScoreDb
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
                val _tmpScore: Float
                _tmpScore = _cursor.getFloat(_cursorIndexOfScore)
                val _tmpMaxScore: Float?
                if (_cursor.isNull(_cursorIndexOfMaxScore)) {
                    _tmpMaxScore = null
                } else {
                    _tmpMaxScore = _cursor.getFloat(_cursorIndexOfMaxScore)
                }
                val _tmpSuccessScore: Float?
                if (_cursor.isNull(_cursorIndexOfSuccessScore)) {
                    _tmpSuccessScore = null
                } else {
                    _tmpSuccessScore = _cursor.getFloat(_cursorIndexOfSuccessScore)
                }
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
                val _tmpBookmarkId: Int?
                if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
                    _tmpBookmarkId = null
                } else {
                    _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId)
                }
                _item =
                        QuizScoreDb(_tmpId, _tmpSectionId, _tmpQuizId!!, _tmpQuizType!!, _tmpScore,
                        _tmpMaxScore, _tmpSuccessScore, _tmpCreatedAt, _tmpBookmarkId)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * The caller builds the query, so its projection and filters are not fixed here; each row is
     * mapped by readQuizScore, which reads columns by name.
     */
    public override fun getQuizScoresByQuery(query: SupportSQLiteQuery): ArrayList<QuizScoreDb> {
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, query, false, null)
        try {
            val _result: ArrayList<QuizScoreDb> = ArrayList<QuizScoreDb>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: QuizScoreDb
                // Column lookups are repeated for every row, because readQuizScore resolves
                // indexes on each call.
                _item = readQuizScore(_cursor)
                _result.add(_item)
            }
            return _result
        } finally {
            // Only the cursor is closed: the query was not taken from the pool here, so this
            // method does not release it.
            _cursor.close()
        }
    }

    // Columns missing from the cursor fall back to default values.
    public fun readQuizScore(cursor: Cursor): QuizScoreDb {
        // getColumnIndex returns -1 for a column that is not in the cursor, and each branch below
        // tests for that before reading.
        val _cursorIndexOfId: Int = cursor.getColumnIndex("id")
        val _cursorIndexOfSectionId: Int = cursor.getColumnIndex("section_id")
        val _cursorIndexOfQuizId: Int = cursor.getColumnIndex("quiz_id")
        val _cursorIndexOfQuizType: Int = cursor.getColumnIndex("quiz_type")
        val _cursorIndexOfScore: Int = cursor.getColumnIndex("score")
        val _cursorIndexOfMaxScore: Int = cursor.getColumnIndex("max_score")
        val _cursorIndexOfSuccessScore: Int = cursor.getColumnIndex("success_score")
        val _cursorIndexOfCreatedAt: Int = cursor.getColumnIndex("created_at")
        val _cursorIndexOfBookmarkId: Int = cursor.getColumnIndex("bookmark_id")
        val _tmpId: Int
        // For example, a projection of section_id, quiz_id, quiz_type and score gives id 0 and
        // created_at 0, with null for max_score, success_score and bookmark_id.
        if (_cursorIndexOfId == -1) {
            _tmpId = 0
        } else {
            _tmpId = cursor.getInt(_cursorIndexOfId)
        }
        val _tmpSectionId: Int
        if (_cursorIndexOfSectionId == -1) {
            _tmpSectionId = 0
        } else {
            _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId)
        }
        val _tmpQuizId: String?
        if (_cursorIndexOfQuizId == -1 || cursor.isNull(_cursorIndexOfQuizId)) {
            _tmpQuizId = null
        } else {
            _tmpQuizId = cursor.getString(_cursorIndexOfQuizId)
        }
        val _tmpQuizType: QuizTypeDb?
        if (_cursorIndexOfQuizType == -1) {
            _tmpQuizType = null
        } else {
            _tmpQuizType = converters.fromQuizTypeCode(cursor.getInt(_cursorIndexOfQuizType))
        }
        val _tmpScore: Float
        if (_cursorIndexOfScore == -1) {
            _tmpScore = 0.0f
        } else {
            _tmpScore = cursor.getFloat(_cursorIndexOfScore)
        }
        val _tmpMaxScore: Float?
        if (_cursorIndexOfMaxScore == -1 || cursor.isNull(_cursorIndexOfMaxScore)) {
            _tmpMaxScore = null
        } else {
            _tmpMaxScore = cursor.getFloat(_cursorIndexOfMaxScore)
        }
        val _tmpSuccessScore: Float?
        if (_cursorIndexOfSuccessScore == -1 || cursor.isNull(_cursorIndexOfSuccessScore)) {
            _tmpSuccessScore = null
        } else {
            _tmpSuccessScore = cursor.getFloat(_cursorIndexOfSuccessScore)
        }
        val _tmpCreatedAt: Long
        if (_cursorIndexOfCreatedAt == -1) {
            _tmpCreatedAt = 0L
        } else {
            _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
        }
        val _tmpBookmarkId: Int?
        if (_cursorIndexOfBookmarkId == -1 || cursor.isNull(_cursorIndexOfBookmarkId)) {
            _tmpBookmarkId = null
        } else {
            _tmpBookmarkId = cursor.getInt(_cursorIndexOfBookmarkId)
        }
        return QuizScoreDb(_tmpId, _tmpSectionId, _tmpQuizId!!, _tmpQuizType!!, _tmpScore,
                _tmpMaxScore, _tmpSuccessScore, _tmpCreatedAt, _tmpBookmarkId)
    }
}
