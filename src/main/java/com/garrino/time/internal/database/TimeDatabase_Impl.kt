/*
 * Implements TimeDatabase over one ActivityEntity table at schema version 2. createOpenHelper
 * gives a RoomOpenHelper delegate the jobs of creating, dropping, announcing and validating that
 * table, then hands the callback to the SQLite helper factory from the configuration. onOpen
 * stores the database in mDatabase and starts the invalidation tracker, which watches only
 * ActivityEntity. clearAllTables empties the table in a transaction and then compacts the file,
 * and activityDao lazily builds one ActivityDaoHolder shared by all callers.
 */
package com.garrino.time.internal.database

import activity.storage.ActivityDaoHolder
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.DatabaseConfiguration
import androidx.room.util.query
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class TimeDatabase_Impl : TimeDatabase() {
    @Volatile
    @JvmField
    var _activityDao: ActivityDaoHolder? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate version 2 is the schema version that RoomOpenHelper compares with the
        // stored version to decide whether migrations must run.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The composite key (activity_type, start_timestamp, end_timestamp) makes a second
                // row with the same type, start and end conflict; category_id and learning_id may
                // be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityEntity` (`category_id` INTEGER, `activity_type` INTEGER NOT NULL, `learning_id` INTEGER, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, PRIMARY KEY(`activity_type`, `start_timestamp`, `end_timestamp`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The hash in this fixed row must equal the first hash passed to RoomOpenHelper
                // below, or a later open is rejected because the schema cannot be verified.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98d1707421aead5ded8dfa70b78a7b29')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `ActivityEntity`")
                // mCallbacks is null when no callback was registered, and the loop is then
                // skipped.
                val callbacks = this@TimeDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (i in 0 until callbacks.size) {
                        // Each callback is told about the destructive migration
                        (callbacks[i] as RoomDatabase.Callback).onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                val callbacks = this@TimeDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (i in 0 until callbacks.size) {
                        // Each callback is told about the creation
                        (callbacks[i] as RoomDatabase.Callback).onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase is set and the tracker initialised before user onOpen callbacks run,
                // so those callbacks see a tracked open database.
                this@TimeDatabase_Impl.mDatabase = db
                this@TimeDatabase_Impl.internalInitInvalidationTracker(db)
                val callbacks = this@TimeDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (i in 0 until callbacks.size) {
                        (callbacks[i] as RoomDatabase.Callback).onOpen(db)
                    }
                }
            }

            // Runs before migrations and removes Room's FTS sync triggers so migrations start
            // without them.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Builds the expected ActivityEntity description and compares it with the on-disk
            // table; key positions 1, 2 and 3 mirror the PRIMARY KEY column order, and 0 marks a
            // column outside the key.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsActivityEntity = HashMap<String, TableInfo.Column>(5)
                _columnsActivityEntity.put("category_id",
                    TableInfo.Column("category_id", "INTEGER", false, 0, null, 1))
                _columnsActivityEntity.put("activity_type",
                    TableInfo.Column("activity_type", "INTEGER", true, 1, null, 1))
                _columnsActivityEntity.put("learning_id",
                    TableInfo.Column("learning_id", "INTEGER", false, 0, null, 1))
                _columnsActivityEntity.put("start_timestamp",
                    TableInfo.Column("start_timestamp", "INTEGER", true, 2, null, 1))
                _columnsActivityEntity.put("end_timestamp",
                    TableInfo.Column("end_timestamp", "INTEGER", true, 3, null, 1))
                val _foreignKeysActivityEntity = HashSet<Nothing>(0)
                val _indicesActivityEntity = HashSet<TableInfo.Index>(0)
                val _infoActivityEntity = TableInfo("ActivityEntity", _columnsActivityEntity,
                    _foreignKeysActivityEntity, _indicesActivityEntity)
                val _existingActivityEntity = TableInfo.read(db, "ActivityEntity")
                // A mismatch returns both descriptions, so the failure shows what was expected
                // next to what was found.
                if (!_infoActivityEntity.equals(_existingActivityEntity)) {
                    return RoomOpenHelper.ValidationResult(false, "ActivityEntity(com.garrino.time.internal.database.ActivityEntity).\n"
                            + " Expected:\n" + _infoActivityEntity + "\n" + " Found:\n"
                            + _existingActivityEntity)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        },
            "98d1707421aead5ded8dfa70b78a7b29", "78571d4f7494bac40c4b783b9dadf8ac")
        val configuration =
            SupportSQLiteOpenHelper.Configuration(config.context, config.name, callback, false, false)
        // The helper comes from the factory in config, so the SQLite implementation is chosen by
        // whoever built that configuration.
        val sqliteHelper = config.sqliteOpenHelperFactory.create(configuration)
        return sqliteHelper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // Only ActivityEntity is observed, with no shadow tables or views; a table not listed here
        // would never notify observers.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "ActivityEntity")
    }

    /**
     * Throws on the main thread; the delete runs inside a transaction, so if it fails,
     * endTransaction rolls it back.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `ActivityEntity`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in finally even after a failed delete, closing the cursor at once and flushing
            // write-ahead log content into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun activityDao(): ActivityDaoHolder {
        // Double-checked locking: the unlocked check skips the lock once the holder exists, and
        // the locked recheck stops two threads from each creating one.
        if (_activityDao == null) {
            synchronized (this) {
                if (_activityDao == null) {
                    _activityDao = ActivityDaoHolder(this)
                }
            }
        }
        return _activityDao!!
    }
}
