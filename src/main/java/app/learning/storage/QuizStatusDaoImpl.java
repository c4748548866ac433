/*
 * Reads and writes quiz progress rows in the quiz_status table through Room. The write goes
 * through the insertion adapter inside a transaction. Reads bind parameters to a pooled query, map
 * the row or the count, and close the cursor and release the query in finally. Both counting
 * methods count only rows whose status is END, converting that status to its stored code with
 * QuizTypeMapper.
 */
package app.learning.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.garrino.userlearningdatastorage.UserDatabase_Impl;

import java.util.ArrayList;

import app.quiz.db.QuizStatusDb;

import quiz.storage.LessonStatus;
import quiz.storage.QuizType;
import quiz.storage.QuizTypeMapper;

public final class QuizStatusDaoImpl implements QuizStatusDao {
    public final UserDatabase_Impl database;
    /**
     * The statement of this adapter is the only one upsertQuizStatus runs; there is no separate
     * update step here, so the insert statement alone decides what happens when the row already
     * exists.
     */
    public final QuizStatusInsertionAdapter insertionAdapter;
    public final QuizTypeMapper converters = new QuizTypeMapper();

    public QuizStatusDaoImpl(UserDatabase_Impl userLearningDatabase_Impl) {
        this.database = userLearningDatabase_Impl;
        this.insertionAdapter = new QuizStatusInsertionAdapter(this, userLearningDatabase_Impl);
    }

    /**
     * Returns the first row matching section and quiz id, or null if none match. A null quizId
     * binds NULL, which = never matches, so that call returns null.
     */
    @Override // app.learning.storage.QuizStatusDao
    public final QuizStatusDb getQuizStatus(int sectionId, String quizId) {
        QuizType quizType;
        LessonStatus lessonStatus;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM quiz_status\n        WHERE section_id = ? \n            AND quiz_id = ?\n    ", 2);
        query.bindLong(1, sectionId);
        if (quizId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, quizId);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            int sectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "section_id");
            int quizIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_id");
            int quizTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_type");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int currentExerciseIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "current_exercise_id");
            int currentTimerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "current_timer_value_in_ms");
            QuizStatusDb quizStatusDb = null;
            if (cursor.moveToFirst()) {
                int rowSectionId = cursor.getInt(sectionIdColumn);
                String string = cursor.isNull(quizIdColumn) ? null : cursor.getString(quizIdColumn);
                int quizTypeCode = cursor.getInt(quizTypeColumn);
                quizType = QuizTypeMapper.fromCode(quizTypeCode);
                int statusCode = cursor.getInt(statusColumn);
                // Status codes map 0 to READY, 1 to PROGRESS and 2 to END; any other value reads
                // as READY instead of throwing.
                if (statusCode == 0) {
                    lessonStatus = LessonStatus.READY;
                } else if (statusCode == 1) {
                    lessonStatus = LessonStatus.PROGRESS;
                } else if (statusCode == 2) {
                    lessonStatus = LessonStatus.END;
                } else {
                    lessonStatus = LessonStatus.READY;
                }
                String currentExerciseId = cursor.isNull(currentExerciseIdColumn) ? null : cursor.getString(currentExerciseIdColumn);
                // The exercise id and timer stay null when their columns are NULL, so a quiz with
                // no saved position gets null rather than 0.
                quizStatusDb = new QuizStatusDb(rowSectionId, string, quizType, lessonStatus, currentExerciseId, cursor.isNull(currentTimerColumn) ? null : Long.valueOf(cursor.getLong(currentTimerColumn)));
            }
            return quizStatusDb;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Counts the section's quizzes whose status is END; rows with any other status are not
     * counted.
     */
    @Override // app.learning.storage.QuizStatusDao
    public final int countQuizzesInSection(int sectionId) {
        LessonStatus lessonStatus = LessonStatus.END;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT COUNT(*) FROM quiz_status\n         WHERE section_id = ?\n            AND status = ?\n    ", 2);
        query.bindLong(1, sectionId);
        query.bindLong(2, QuizTypeMapper.toTypeCode(lessonStatus));
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // COUNT(*) returns a single row, read from column 0; the 0 fallback covers an empty
            // cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes the row in its own transaction; an exception from the adapter skips
     * setTransactionSuccessful, so endTransaction rolls the write back.
     */
    @Override // app.learning.storage.QuizStatusDao
    public final void upsertQuizStatus(QuizStatusDb quizStatusDb) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(quizStatusDb);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Counts quizzes in the section whose id is among quizIds and whose status is END. One
     * placeholder is added per id, so two ids give 4 arguments: the section at 1, the ids at 2 and
     * 3, and the END code at 4.
     */
    @Override // app.learning.storage.QuizStatusDao
    public final int countQuizzesByStatus(int sectionId, ArrayList quizIds) {
        LessonStatus lessonStatus = LessonStatus.END;
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("        SELECT COUNT(*) FROM quiz_status\n");
        sb.append("         WHERE section_id = ?\n");
        sb.append("            AND quiz_id IN (");
        int size = quizIds.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        sb.append("\n");
        sb.append("            AND status = ");
        sb.append("?");
        sb.append("\n");
        sb.append("    ");
        String sql = sb.toString();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, size + 2);
        query.bindLong(1, sectionId);
        int argIndex = 2;
        for (String str : (ArrayList<String>) quizIds) {
            if (str == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, str);
            }
            argIndex++;
        }
        // Bound last at size + 2 because every id placeholder comes before the status placeholder.
        query.bindLong(size + 2, QuizTypeMapper.toTypeCode(lessonStatus));
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
