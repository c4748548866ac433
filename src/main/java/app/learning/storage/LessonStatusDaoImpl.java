/*
 * Reads and writes lesson progress rows in the lesson_status table through Room. Writes run inside
 * a transaction that is marked successful only after every statement succeeds, so a failing
 * statement leaves the table unchanged. Reads run a bound query, map each row's integer status
 * back to a LessonStatus, and close the cursor and release the pooled query in finally. Stored
 * status codes read back as 0 READY, 1 PROGRESS and 2 END, and any other code is treated as READY.
 */
package app.learning.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrino.userlearningdatastorage.UserDatabase_Impl;

import java.util.ArrayList;

import app.quiz.db.LessonStatusDb;

import quiz.storage.LessonStatus;
import quiz.storage.QuizTypeMapper;

public final class LessonStatusDaoImpl implements LessonStatusDao {
    public final UserDatabase_Impl database;
    /**
     * Insertion adapter shared by insert and upsert; each of them calls it inside its own
     * transaction.
     */
    public final LessonStatusInsertionAdapter insertionAdapter;
    public final QuizTypeMapper converters = new QuizTypeMapper();
    /**
     * Holds the LessonStatusUpdateAdapter, whose pooled statement upsert acquires, binds and
     * releases to update the row.
     */
    public final LessonStatusUpdateAdapter deletionAdapter;

    public LessonStatusDaoImpl(UserDatabase_Impl userLearningDatabase_Impl) {
        this.database = userLearningDatabase_Impl;
        this.insertionAdapter = new LessonStatusInsertionAdapter(this, userLearningDatabase_Impl);
        this.deletionAdapter = new LessonStatusUpdateAdapter(this, userLearningDatabase_Impl);
    }

    /**
     * Writes one row in its own transaction; if the adapter throws, endTransaction runs without
     * setTransactionSuccessful and the write is rolled back.
     */
    @Override // app.learning.storage.LessonStatusDao
    public final void insert(LessonStatusDb lessonStatusDb) {
        RoomDatabase roomDatabase = this.database;
        // Room throws here if this blocking method is called from within a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(lessonStatusDb);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Runs an insert and then an update of the same row in one transaction, so a failure in either
     * step rolls both back.
     */
    @Override // app.learning.storage.LessonStatusDao
    public final void upsert(LessonStatusDb lessonStatusDb) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // An upsert inserts the row when it is new (INSERT OR REPLACE); the update alone changed
            // only rows that already existed.
            this.insertionAdapter.insert(lessonStatusDb);
            LessonStatusUpdateAdapter lessonStatusUpdateAdapter = this.deletionAdapter;
            // The statement is pooled by the adapter, so it must be released in finally even when
            // binding or executing throws.
            SupportSQLiteStatement statement = lessonStatusUpdateAdapter.acquire();
            try {
                lessonStatusUpdateAdapter.bind(statement, lessonStatusDb);
                statement.executeUpdateDelete();
            } finally {
                lessonStatusUpdateAdapter.release(statement);
            }
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Returns the first row matching both keys, or null when none match. A null lessonId is bound
     * as NULL, and because lesson_id = NULL is never true in SQL, that call always returns null.
     */
    @Override // app.learning.storage.LessonStatusDao
    public final LessonStatusDb getLessonStatus(int sectionId, String lessonId) {
        LessonStatus lessonStatus;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM lesson_status\n        WHERE section_id = ?\n            AND lesson_id = ?\n    ", 2);
        query.bindLong(1, sectionId);
        if (lessonId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, lessonId);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // Columns are looked up by name, so the mapping does not depend on the column order of
            // SELECT *; a missing column throws.
            int lessonIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lesson_id");
            int sectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "section_id");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int lastBookmarkSyncColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_bookmark_sync");
            int lastLocalUpdateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_local_update");
            LessonStatusDb lessonStatusDb = null;
            if (cursor.moveToFirst()) {
                String string = cursor.isNull(lessonIdColumn) ? null : cursor.getString(lessonIdColumn);
                int rowSectionId = cursor.getInt(sectionIdColumn);
                int statusCode = cursor.getInt(statusColumn);
                // Unknown codes fall back to READY instead of failing, so a stored code of 7 reads
                // as READY.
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
            query.release();
        }
    }

    /**
     * Counts lessons in the section whose id is in lessonIds and whose status is END. The SQL is
     * built per call because the IN list needs one placeholder per id. For three ids: the section
     * binds at 1, the ids at 2 to 4 and the END code at 5, for size + 2 = 5 arguments.
     */
    @Override // app.learning.storage.LessonStatusDao
    public final int countCompletedLessons(int sectionId, ArrayList lessonIds) {
        LessonStatus lessonStatus = LessonStatus.END;
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("        SELECT COUNT(*) FROM lesson_status\n");
        sb.append("         WHERE section_id = ?\n");
        sb.append("            AND lesson_id IN (");
        int size = lessonIds.size();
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
        for (String str : (ArrayList<String>) lessonIds) {
            if (str == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, str);
            }
            argIndex++;
        }
        // The status slot always comes after every id, so its index is size + 2.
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

    /**
     * Lists every row that needs syncing: either the local change is newer than the last sync, or
     * the row was never synced (last_bookmark_sync = 0). For example, local 500 with sync 300 is
     * returned, local 300 with sync 500 is not, and any row with sync 0 is returned.
     */
    @Override // app.learning.storage.LessonStatusDao
    public final ArrayList getUnsyncedLessons() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM lesson_status\n        WHERE last_local_update > last_bookmark_sync OR last_bookmark_sync = 0\n    ", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            int lessonIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lesson_id");
            int sectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "section_id");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int lastBookmarkSyncColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_bookmark_sync");
            int lastLocalUpdateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_local_update");
            // Sized to the row count up front, so adding rows never has to grow the list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(lessonIdColumn) ? null : cursor.getString(lessonIdColumn);
                int i = cursor.getInt(sectionIdColumn);
                int statusCode = cursor.getInt(statusColumn);
                // Nested form of the mapping in getLessonStatus; keep both in step when a status
                // is added.
                LessonStatus lessonStatus = statusCode != 0 ? statusCode != 1 ? statusCode != 2 ? LessonStatus.READY : LessonStatus.END : LessonStatus.PROGRESS : LessonStatus.READY;
                arrayList.add(new LessonStatusDb(string, i, lessonStatus, cursor.getLong(lastBookmarkSyncColumn), cursor.getLong(lastLocalUpdateColumn)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
