package app.learning.storage

import android.database.Cursor
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import app.quiz.db.UserAnswerDb
import quiz.QuizTypeConverters
import quiz.QuizTypeDb

/**
 * Reads, writes and deletes user_answer rows. quiz_type is stored as an integer code through
 * converters.
 */
@Suppress("unchecked_cast")
public class UserAnswerDaoImpl(
    __db: UserDatabase_Impl,
) : UserAnswerDao {
    public val __db: UserDatabase_Impl

    public val __insertionAdapterOfUserAnswerDb: UserAnswerInsertionAdapter

    /**
     * The insertion adapter is given this DAO and reads these converters on every bind, so writes
     * and reads use the same instance.
     */
    public val converters: QuizTypeConverters = QuizTypeConverters()

    public val __preparedStmtOfDeleteUserAnswersForQuiz: UserAnswerDeleteQuery

    init {
        this.__db = __db
        this.__insertionAdapterOfUserAnswerDb = UserAnswerInsertionAdapter(this, __db)
        this.__preparedStmtOfDeleteUserAnswersForQuiz = UserAnswerDeleteQuery(__db)
    }

    /**
     * All answers are written with one reused statement inside a single c()/n() bracket. n() is
     * reached only if every row succeeded, and j() runs in finally. The statement is handed back
     * even when a row fails. An empty list executes nothing but still enters and leaves the
     * bracket.
     */
    public override fun insertUserAnswers(userAnswers: ArrayList<UserAnswerDb>) {
        __db.b()
        __db.c()
        try {
            val _stmt: l2.f_2 = __insertionAdapterOfUserAnswerDb.a()
            try {
                for (_entity in userAnswers) {
                    __insertionAdapterOfUserAnswerDb.e(_stmt, _entity)
                    _stmt.W0()
                }
            } finally {
                __insertionAdapterOfUserAnswerDb.d(_stmt)
            }
            __db.n()
        } finally {
            __db.j()
        }
    }

    /**
     * Bindings are set before c(). The statement is handed back after j() in finally, whether or
     * not y() throws.
     */
    public override fun deleteUserAnswersForQuiz(sectionId: Int, quizId: String?) {
        __db.b()
        val _stmt: l2.f_2 = __preparedStmtOfDeleteUserAnswersForQuiz.a()
        var _argIndex: Int = 1
        _stmt.G(sectionId.toLong(), _argIndex)
        _argIndex = 2
        if (quizId == null) {
            _stmt.o0(_argIndex)
        } else {
            _stmt.d(_argIndex, quizId)
        }
        // The third placeholder is always bound to NULL, so callers cannot choose its value.
        _argIndex = 3
        _stmt.o0(_argIndex)
        __db.c()
        try {
            _stmt.y()
            __db.n()
        } finally {
            __db.j()
            __preparedStmtOfDeleteUserAnswersForQuiz.d(_stmt)
        }
    }

    /**
     * quiz_score_id uses IS rather than =, so a null quizScoreId selects answers whose
     * quiz_score_id is NULL. quiz_id = ? with a null quizId still matches no row. For example, (3,
     * "q1", null) returns the answers for section 3 and quiz q1 whose quiz_score_id is NULL.
     */
    public override fun getUserAnswers(
        sectionId: Int,
        quizId: String?,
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
        // There are three placeholders, bound in order below starting at index 1.
        val _statement: h2.l_2 = h2.l_2.a(3, _sql)
        var _argIndex: Int = 1
        _statement.G(sectionId.toLong(), _argIndex)
        _argIndex = 2
        if (quizId == null) {
            _statement.o0(_argIndex)
        } else {
            _statement.d(_argIndex, quizId)
        }
        _argIndex = 3
        if (quizScoreId == null) {
            _statement.o0(_argIndex)
        } else {
            _statement.G(quizScoreId.toLong(), _argIndex)
        }
        __db.b()
        val _cursor: Cursor = j2.b_2.b(__db, _statement)
        try {
            val _cursorIndexOfId: Int = j2.a_2.a(_cursor, "id")
            val _cursorIndexOfSectionId: Int = j2.a_2.a(_cursor, "section_id")
            val _cursorIndexOfQuizId: Int = j2.a_2.a(_cursor, "quiz_id")
            val _cursorIndexOfQuizType: Int = j2.a_2.a(_cursor, "quiz_type")
            val _cursorIndexOfQuestionId: Int = j2.a_2.a(_cursor, "question_id")
            val _cursorIndexOfSelectedAnswerId: Int = j2.a_2.a(_cursor, "selected_answer_id")
            val _cursorIndexOfGapId: Int = j2.a_2.a(_cursor, "gap_id")
            val _cursorIndexOfText: Int = j2.a_2.a(_cursor, "text")
            val _cursorIndexOfQuizScoreId: Int = j2.a_2.a(_cursor, "quiz_score_id")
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
                _item =
                        UserAnswerDb(_tmpId, _tmpSectionId, _tmpQuizId, _tmpQuizType,
                        _tmpQuestionId, _tmpSelectedAnswerId, _tmpGapId, _tmpText, _tmpQuizScoreId)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor and the statement are released even if mapping a row throws.
            _cursor.close()
            _statement.r()
        }
    }
}
