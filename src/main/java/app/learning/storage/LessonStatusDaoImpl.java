package app.learning.storage;

import android.database.Cursor;

import com.garrino.userlearningdatastorage.UserDatabase_Impl;

import java.util.ArrayList;

import app.quiz.db.LessonStatusDb;

import quiz.storage.LessonStatus;
import quiz.storage.QuizTypeMapper;

/**
 * Reads and writes the lesson_status table. Every read closes its cursor and calls r() on its
 * query in a finally block, so both happen even when mapping a row throws.
 */
public final class LessonStatusDaoImpl implements LessonStatusDao {
    public final UserDatabase_Impl database;
    public final LessonStatusInsertionAdapter insertionAdapter;
    public final QuizTypeMapper converters = new QuizTypeMapper();
    /**
     * This holds a LessonStatusUpdateAdapter, and upsert is the only method that uses it.
     */
    public final LessonStatusUpdateAdapter deletionAdapter;

    public LessonStatusDaoImpl(UserDatabase_Impl userLearningDatabase_Impl) {
        this.database = userLearningDatabase_Impl;
        this.insertionAdapter = new LessonStatusInsertionAdapter(this, userLearningDatabase_Impl);
        this.deletionAdapter = new LessonStatusUpdateAdapter(this, userLearningDatabase_Impl);
    }

    @Override // app.learning.storage.LessonStatusDao
    public final void insert(LessonStatusDb lessonStatusDb) {
        h2.j_2 roomDatabase = this.database;
        // n() is reached only when the adapter call returns normally. j() runs in every case, so a
        // throwing write skips n() but still reaches j().
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertionAdapter.f(lessonStatusDb);
            roomDatabase.n();
        } finally {
            roomDatabase.j();
        }
    }

    @Override // app.learning.storage.LessonStatusDao
    public final void upsert(LessonStatusDb lessonStatusDb) {
        h2.j_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            LessonStatusUpdateAdapter lessonStatusUpdateAdapter = this.deletionAdapter;
            l2.f_2 statement = lessonStatusUpdateAdapter.a();
            // d(statement) sits in the inner finally, so it runs even when binding or executing
            // throws, and it runs before n() and j().
            try {
                lessonStatusUpdateAdapter.e(statement, lessonStatusDb);
                statement.y();
            } finally {
                lessonStatusUpdateAdapter.d(statement);
            }
            roomDatabase.n();
        } finally {
            roomDatabase.j();
        }
    }

    @Override // app.learning.storage.LessonStatusDao
    public final LessonStatusDb getLessonStatus(int sectionId, String lessonId) {
        LessonStatus lessonStatus;
        h2.l_2 query = h2.l_2.a(2, "\n        SELECT * FROM lesson_status\n        WHERE section_id = ?\n            AND lesson_id = ?\n    ");
        query.G(sectionId, 1);
        // A null lessonId binds SQL NULL. Because `lesson_id = NULL` never matches, the method
        // then returns null.
        if (lessonId == null) {
            query.o0(2);
        } else {
            query.d(2, lessonId);
        }
        h2.j_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = j2.b_2.b(roomDatabase, query);
        try {
            int lessonIdColumn = j2.a_2.a(cursor, "lesson_id");
            int sectionIdColumn = j2.a_2.a(cursor, "section_id");
            int statusColumn = j2.a_2.a(cursor, "status");
            int lastBookmarkSyncColumn = j2.a_2.a(cursor, "last_bookmark_sync");
            int lastLocalUpdateColumn = j2.a_2.a(cursor, "last_local_update");
            LessonStatusDb lessonStatusDb = null;
            // Only the first matching row is read. If no row matches, the method returns null.
            if (cursor.moveToFirst()) {
                String string = cursor.isNull(lessonIdColumn) ? null : cursor.getString(lessonIdColumn);
                int rowSectionId = cursor.getInt(sectionIdColumn);
                int statusCode = cursor.getInt(statusColumn);
                // Codes 0, 1 and 2 map to READY, PROGRESS and END. Any other stored code falls
                // back to READY instead of failing.
                if (statusCode == 0) {
                    lessonStatus = LessonStatus.READY;
                } else if (statusCode == 1) {
                    lessonStatus = LessonStatus.PROGRESS;
                } else if (statusCode == 2) {
                    lessonStatus = LessonStatus.END;
                } else {
                    lessonStatus = LessonStatus.READY;
                }
                lessonStatusDb = new LessonStatusDb(string, rowSectionId, lessonStatus, cursor.getLong(lastBookmarkSyncColumn), cursor.getLong(lastLocalUpdateColumn));
            }
            return lessonStatusDb;
        } finally {
            cursor.close();
            query.r();
        }
    }

    @Override // app.learning.storage.LessonStatusDao
    public final int countCompletedLessons(int sectionId, ArrayList lessonIds) {
        LessonStatus lessonStatus = LessonStatus.END;
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("        SELECT COUNT(*) FROM lesson_status\n");
        sb.append("         WHERE section_id = ?\n");
        sb.append("            AND lesson_id IN (");
        int size = lessonIds.size();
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
        for (String str : (ArrayList<String>) lessonIds) {
            // A null id binds NULL, which no IN entry matches, so it adds nothing to the count.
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
            // COUNT(*) yields one row. The 0 covers a cursor that returns no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.r();
        }
    }

    @Override // app.learning.storage.LessonStatusDao
    public final ArrayList getUnsyncedLessons() {
        // Selects rows changed locally since their last bookmark sync, plus every row whose sync
        // time is 0, whatever its update time.
        h2.l_2 query = h2.l_2.a(0, "\n        SELECT * FROM lesson_status\n        WHERE last_local_update > last_bookmark_sync OR last_bookmark_sync = 0\n    ");
        h2.j_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = j2.b_2.b(roomDatabase, query);
        try {
            int lessonIdColumn = j2.a_2.a(cursor, "lesson_id");
            int sectionIdColumn = j2.a_2.a(cursor, "section_id");
            int statusColumn = j2.a_2.a(cursor, "status");
            int lastBookmarkSyncColumn = j2.a_2.a(cursor, "last_bookmark_sync");
            int lastLocalUpdateColumn = j2.a_2.a(cursor, "last_local_update");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(lessonIdColumn) ? null : cursor.getString(lessonIdColumn);
                int i = cursor.getInt(sectionIdColumn);
                int statusCode = cursor.getInt(statusColumn);
                // Uses the same code-to-status mapping as getLessonStatus, with READY as the
                // fallback.
                LessonStatus lessonStatus = statusCode != 0 ? statusCode != 1 ? statusCode != 2 ? LessonStatus.READY : LessonStatus.END : LessonStatus.PROGRESS : LessonStatus.READY;
                arrayList.add(new LessonStatusDb(string, i, lessonStatus, cursor.getLong(lastBookmarkSyncColumn), cursor.getLong(lastLocalUpdateColumn)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.r();
        }
    }
}
