package app.learning.storage;

import android.database.Cursor;

import com.garrino.userlearningdatastorage.UserDatabase_Impl;

import java.util.ArrayList;

import app.quiz.db.QuizStatusDb;

import quiz.storage.LessonStatus;
import quiz.storage.QuizType;
import quiz.storage.QuizTypeMapper;

/**
 * Reads and writes the quiz_status table. Each read closes its cursor and calls r() on its query
 * in a finally block.
 */
public final class QuizStatusDaoImpl implements QuizStatusDao {
    public final UserDatabase_Impl database;
    public final QuizStatusInsertionAdapter insertionAdapter;
    public final QuizTypeMapper converters = new QuizTypeMapper();

    public QuizStatusDaoImpl(UserDatabase_Impl userLearningDatabase_Impl) {
        this.database = userLearningDatabase_Impl;
        this.insertionAdapter = new QuizStatusInsertionAdapter(this, userLearningDatabase_Impl);
    }

    @Override // app.learning.storage.QuizStatusDao
    public final QuizStatusDb getQuizStatus(int sectionId, String quizId) {
        QuizType quizType;
        LessonStatus lessonStatus;
        h2.l_2 query = h2.l_2.a(2, "\n        SELECT * FROM quiz_status\n        WHERE section_id = ? \n            AND quiz_id = ?\n    ");
        query.G(sectionId, 1);
        // A null quizId binds SQL NULL. Because that never equals a stored value, the method then
        // returns null.
        if (quizId == null) {
            query.o0(2);
        } else {
            query.d(2, quizId);
        }
        h2.j_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = j2.b_2.b(roomDatabase, query);
        try {
            int sectionIdColumn = j2.a_2.a(cursor, "section_id");
            int quizIdColumn = j2.a_2.a(cursor, "quiz_id");
            int quizTypeColumn = j2.a_2.a(cursor, "quiz_type");
            int statusColumn = j2.a_2.a(cursor, "status");
            int currentExerciseIdColumn = j2.a_2.a(cursor, "current_exercise_id");
            int currentTimerColumn = j2.a_2.a(cursor, "current_timer_value_in_ms");
            QuizStatusDb quizStatusDb = null;
            if (cursor.moveToFirst()) {
                int rowSectionId = cursor.getInt(sectionIdColumn);
                String string = cursor.isNull(quizIdColumn) ? null : cursor.getString(quizIdColumn);
                int quizTypeCode = cursor.getInt(quizTypeColumn);
                // quiz_type is stored as an int code and turned back into a QuizType by
                // QuizTypeMapper.fromCode.
                quizType = QuizTypeMapper.fromCode(quizTypeCode);
                int statusCode = cursor.getInt(statusColumn);
                // Codes 0, 1 and 2 map to READY, PROGRESS and END. Any other code falls back to
                // READY.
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
                // A NULL timer column gives a null Long rather than 0, and a NULL
                // current_exercise_id gives null.
                quizStatusDb = new QuizStatusDb(rowSectionId, string, quizType, lessonStatus, currentExerciseId, cursor.isNull(currentTimerColumn) ? null : Long.valueOf(cursor.getLong(currentTimerColumn)));
            }
            return quizStatusDb;
        } finally {
            cursor.close();
            query.r();
        }
    }

    @Override // app.learning.storage.QuizStatusDao
    public final int countQuizzesInSection(int sectionId) {
        LessonStatus lessonStatus = LessonStatus.END;
        h2.l_2 query = h2.l_2.a(2, "\n        SELECT COUNT(*) FROM quiz_status\n         WHERE section_id = ?\n            AND status = ?\n    ");
        query.G(sectionId, 1);
        query.G(QuizTypeMapper.toTypeCode(lessonStatus), 2);
        h2.j_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = j2.b_2.b(roomDatabase, query);
        try {
            // COUNT(*) yields one row. The 0 covers a cursor that returns no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.r();
        }
    }

    @Override // app.learning.storage.QuizStatusDao
    public final void upsertQuizStatus(QuizStatusDb quizStatusDb) {
        h2.j_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertionAdapter.f(quizStatusDb);
            roomDatabase.n();
        } finally {
            roomDatabase.j();
        }
    }

    @Override // app.learning.storage.QuizStatusDao
    public final int countQuizzesByStatus(int sectionId, ArrayList quizIds) {
        LessonStatus lessonStatus = LessonStatus.END;
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("        SELECT COUNT(*) FROM quiz_status\n");
        sb.append("         WHERE section_id = ?\n");
        sb.append("            AND quiz_id IN (");
        int size = quizIds.size();
        j2.c_2.a(size, sb);
        sb.append(")");
        sb.append("\n");
        sb.append("            AND status = ");
        sb.append("?");
        sb.append("\n");
        sb.append("    ");
        String sql = sb.toString();
        h2.l_2 query = h2.l_2.a(size + 2, sql);
        query.G(sectionId, 1);
        int argIndex = 2;
        for (String str : (ArrayList<String>) quizIds) {
            // A null id binds NULL, which never matches inside IN, so it adds nothing to the
            // count.
            if (str == null) {
                query.o0(argIndex);
            } else {
                query.d(argIndex, str);
            }
            argIndex++;
        }
        query.G(QuizTypeMapper.toTypeCode(lessonStatus), size + 2);
        h2.j_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = j2.b_2.b(roomDatabase, query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.r();
        }
    }
}
