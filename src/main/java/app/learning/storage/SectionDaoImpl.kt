/*
 * Stores sections and looks them up by id or by name. insertSection writes through Room's
 * insertion adapter inside a transaction. Each lookup borrows a pooled one-argument query, maps
 * only the first returned row into a SectionDb, and releases the query after closing the cursor.
 * Both lookups return null when no row matches.
 */
package app.learning.storage

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.garrino.userlearningdatastorage.UserDatabase_Impl
import app.quiz.db.SectionDb

@Suppress("unchecked_cast")
public class SectionDaoImpl(
    __db: UserDatabase_Impl,
) : SectionDao {
    /**
     * The database that owns the transactions and queries below; the same instance is given to the
     * insertion adapter.
     */
    public val __db: UserDatabase_Impl

    /**
     * Room's EntityInsertionAdapter for section rows, used only by insertSection.
     */
    public val __insertionAdapterOfSectionDb: SectionInsertAdapter

    init {
        this.__db = __db
        this.__insertionAdapterOfSectionDb = SectionInsertAdapter(__db)
        SectionProductUpdateQuery(__db)
    }

    /**
     * The adapter's insert acquires, binds, executes and releases its statement itself, and the
     * surrounding transaction commits only if insert returns without throwing.
     */
    public override fun insertSection(section: SectionDb) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfSectionDb.insert(section)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Only the first row returned is mapped, through moveToFirst, and an empty result gives null.
     */
    public override fun getSection(id: Int): SectionDb? {
        val _sql: String = "SELECT * FROM section WHERE id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // The single ? is bound at 1-based index 1.
        _statement.bindLong(_argIndex, id.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfProduct: Int = getColumnIndexOrThrow(_cursor, "product")
            val _result: SectionDb?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpProduct: String?
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct)
                }
                // Arguments follow the column order id, name, product.
                _result = SectionDb(_tmpId, _tmpName!!, _tmpProduct)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing and releasing happen in finally, so the pooled query goes back even when the
            // !! above throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * With no ORDER BY, if several sections share a name, the one returned is whichever row SQLite
     * yields first.
     */
    public override fun getSectionByName(name: String): SectionDb? {
        val _sql: String = "SELECT * FROM section WHERE name = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (name == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, name)
        }
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // getColumnIndexOrThrow throws if any of the three columns is missing from the result.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfProduct: Int = getColumnIndexOrThrow(_cursor, "product")
            val _result: SectionDb?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpProduct: String?
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct)
                }
                // The same mapping as getSection, including the throw on a NULL name.
                _result = SectionDb(_tmpId, _tmpName!!, _tmpProduct)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor is closed first, and then the pooled query is returned.
            _cursor.close()
            _statement.release()
        }
    }
}
