/*
 * Stores time records in the ActivityEntity table through Room's low-level helpers, and each call
 * runs synchronously on the caller's thread. save writes one row inside a transaction.
 * getAllPendingActivities reads every row back into entities. remove deletes the rows that match
 * an activity type and both timestamps. The two nullable ids are bound as SQL NULL and read back
 * as null, so a missing category or learning id survives the round trip.
 */
package activity.storage

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.garrino.time.internal.database.TimeDatabase_Impl

/**
 * Reads, saves and removes the pending time records of the ActivityEntity table.
 */
class ActivityDao(private val __db: TimeDatabase_Impl) {

    /**
     * Binds the five columns in the order of the column list; a row that breaks a uniqueness
     * constraint replaces the existing row instead of failing.
     */
    private val __insertionAdapterOfActivityEntity = object : EntityInsertionAdapter<ActivityEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ActivityEntity` (`category_id`,`activity_type`,`learning_id`,`start_timestamp`,`end_timestamp`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ActivityEntity) {
            val _tmpCategoryId = entity.categoryId
            // The null branch keeps a missing id as NULL, and getAllPendingActivities checks
            // isNull before getInt, because getInt on a NULL column would turn null into 0.
            if (_tmpCategoryId == null) statement.bindNull(1) else statement.bindLong(1, _tmpCategoryId.toLong())
            statement.bindLong(2, entity.activityType.toLong())
            val _tmpLearningId = entity.learningId
            if (_tmpLearningId == null) statement.bindNull(3) else statement.bindLong(3, _tmpLearningId.toLong())
            statement.bindLong(4, entity.startTimestamp)
            statement.bindLong(5, entity.endTimestamp)
        }
    }

    /**
     * One compiled DELETE is shared by all remove calls; acquire hands it out and release gives it
     * back for the next call.
     */
    private val __preparedStmtOfRemove = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String =
            "DELETE FROM ActivityEntity WHERE activity_type = ? AND start_timestamp = ? AND end_timestamp = ?"
    }

    fun getAllPendingActivities(): List<ActivityEntity> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ActivityEntity", 0)
        __db.assertNotSuspendingTransaction()
        // A plain cursor with no copy and no cancellation signal; it stays open until the finally
        // block below.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfCategoryId = getColumnIndexOrThrow(_cursor, "category_id")
            val _cursorIndexOfActivityType = getColumnIndexOrThrow(_cursor, "activity_type")
            val _cursorIndexOfLearningId = getColumnIndexOrThrow(_cursor, "learning_id")
            val _cursorIndexOfStartTimestamp = getColumnIndexOrThrow(_cursor, "start_timestamp")
            val _cursorIndexOfEndTimestamp = getColumnIndexOrThrow(_cursor, "end_timestamp")
            // Sized to the cursor's row count; an empty table gives an empty list, not null.
            val _result = ArrayList<ActivityEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(
                    ActivityEntity(
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) null else _cursor.getInt(_cursorIndexOfCategoryId),
                        _cursor.getInt(_cursorIndexOfActivityType),
                        if (_cursor.isNull(_cursorIndexOfLearningId)) null else _cursor.getInt(_cursorIndexOfLearningId),
                        _cursor.getLong(_cursorIndexOfStartTimestamp),
                        _cursor.getLong(_cursorIndexOfEndTimestamp),
                    )
                )
            }
            return _result
        } finally {
            // Runs on both return and exception: it closes the cursor and returns the query object
            // to Room's pool.
            _cursor.close()
            _statement.release()
        }
    }

    fun save(entity: ActivityEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfActivityEntity.insert(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Deletes every row holding all three values, so duplicate rows go together; when nothing
     * matches, nothing is deleted and no error is raised.
     */
    fun remove(activityType: Int, startTimestamp: Long, endTimestamp: Long) {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfRemove.acquire()
        _stmt.bindLong(1, activityType.toLong())
        _stmt.bindLong(2, startTimestamp)
        _stmt.bindLong(3, endTimestamp)
        // Values are bound before the transaction starts, and the statement is released only after
        // endTransaction, so it is not handed out again while still in use.
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfRemove.release(_stmt)
        }
    }
}
