/*
 * Runs each write of download rows in its own database transaction, through statement adapters
 * built once per instance and reused by every call. Reads build a query, bind the ids and hand it
 * to readAll, which maps each cursor row to a DownloadInfo of id, status and progress. All calls
 * block the calling thread.
 */
package dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import com.garrino.mediadownload.internal.db.DownloadInfo

/**
 * Reads and writes `download_info` rows (id, status, progress).
 */
internal class DownloadDaoImpl(private val __db: RoomDatabase) : DownloadDao {

    /**
     * INSERT OR REPLACE makes insert overwrite a row whose id already exists instead of failing;
     * bind fills the three placeholders in column order.
     */
    private val __insertionAdapterOfDownloadInfo = object : EntityInsertionAdapter<DownloadInfo>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `download_info` (`id`,`status`,`progress`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: DownloadInfo) {
            statement.bindString(1, entity.downloadId)
            statement.bindLong(2, entity.status.toLong())
            statement.bindLong(3, entity.progress.toLong())
        }
    }

    /**
     * Rewrites all three columns of the row matched by id; placeholder 4 is the WHERE id, so the
     * id itself is written back unchanged.
     */
    private val __updateAdapterOfDownloadInfo = object : EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `download_info` SET `id` = ?,`status` = ?,`progress` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: DownloadInfo) {
            statement.bindString(1, entity.downloadId)
            statement.bindLong(2, entity.status.toLong())
            statement.bindLong(3, entity.progress.toLong())
            statement.bindString(4, entity.downloadId)
        }
    }

    /**
     * Upsert tries the plain INSERT below, which fails on an existing id, and on that conflict
     * falls back to the update adapter, so existing rows are updated rather than deleted and
     * re-inserted as OR REPLACE does.
     */
    private val __upsertionAdapterOfDownloadInfo = EntityUpsertionAdapter(
        object : EntityInsertionAdapter<DownloadInfo>(__db) {
            override fun createQuery(): String =
                "INSERT INTO `download_info` (`id`,`status`,`progress`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: DownloadInfo) {
                statement.bindString(1, entity.downloadId)
                statement.bindLong(2, entity.status.toLong())
                statement.bindLong(3, entity.progress.toLong())
            }
        },
        __updateAdapterOfDownloadInfo,
    )

    /**
     * Compiled once and shared; each acquire must be matched by a release, which the finally
     * blocks below ensure.
     */
    private val __preparedStmtOfDeleteByDownloadId = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM download_info WHERE id = ?"
    }

    private val __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM download_info"
    }

    override fun insert(entity: DownloadInfo) {
        // Throws when called from a coroutine that inherited a suspending transaction, where this
        // blocking access is refused.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // write back.
            __insertionAdapterOfDownloadInfo.insert(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun update(entity: DownloadInfo) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // handle returns the number of rows changed, which is ignored here; when no row has
            // this id nothing is written and no error is raised.
            __updateAdapterOfDownloadInfo.handle(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun upsert(vararg entities: DownloadInfo) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // All entities go through one transaction, so a failure on any of them rolls back the
            // whole batch.
            __upsertionAdapterOfDownloadInfo.upsert(entities.asIterable())
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun findByIds(ids: Collection<String>): List<DownloadInfo> {
        // One placeholder per id: for ids [a, b] the SQL becomes SELECT * FROM download_info WHERE
        // id IN (?,?), with a bound at index 1 and b at 2.
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM download_info WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size)
        var _argIndex = 1
        for (_item in ids) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        return readAll(_statement)
    }

    override fun findByDownloadId(downloadId: String): DownloadInfo? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM download_info WHERE id = ?", 1)
        _statement.bindString(1, downloadId)
        return readAll(_statement).firstOrNull()
    }

    override fun deleteByDownloadId(downloadId: String) {
        __db.assertNotSuspendingTransaction()
        // Taken before the transaction and released in finally after it ends, so it returns to the
        // shared pool even when the delete throws.
        val _stmt = __preparedStmtOfDeleteByDownloadId.acquire()
        _stmt.bindString(1, downloadId)
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteByDownloadId.release(_stmt)
        }
    }

    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    private fun readAll(_statement: RoomSQLiteQuery): List<DownloadInfo> {
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Columns are found by name, so their order in SELECT * does not matter; a missing
            // column throws.
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfProgress = getColumnIndexOrThrow(_cursor, "progress")
            val _result = ArrayList<DownloadInfo>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(
                    DownloadInfo(
                        _cursor.getString(_cursorIndexOfId),
                        _cursor.getInt(_cursorIndexOfStatus),
                        _cursor.getInt(_cursorIndexOfProgress),
                    )
                )
            }
            return _result
        } finally {
            // Closing the cursor and releasing the query in finally returns both even when mapping
            // a row throws.
            _cursor.close()
            _statement.release()
        }
    }
}
