/*
 * The concrete Room database behind MediaDatabase. Its open helper creates the download_info table
 * and Room's master table with the identity hash. On open it checks that the live download_info
 * schema matches the expected columns. Invalidation tracking covers download_info only.
 * clearAllTables empties that table and compacts the file. The DAO is created once, lazily, under
 * a lock.
 */
package com.garrino.mediadownload.internal.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.DownloadDao
import dao.DownloadDaoImpl
import java.util.Arrays
import java.util.Collections

internal class MediaDatabase_Impl : MediaDatabase() {
    /**
     * Volatile so the unlocked null check in downloadDao sees a DAO fully published by another
     * thread.
     */
    @Volatile private var _downloadDao: DownloadDaoImpl? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no FTS shadow tables or views, so download_info is the only table observers
        // are told about.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, MutableSet<String>>(0)
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "download_info"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 passed to Delegate is the schema version that Room compares when deciding whether
        // to migrate.
        val _openCallback = RoomOpenHelper(config, object: RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // id is the TEXT primary key; status and progress are non-null integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `download_info` (`id` TEXT NOT NULL, `status` INTEGER NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Room reads this stored identity hash on open to detect a schema that no longer
                // matches.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7fd5941bbffd217ee0a595c83c12bdb')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // The table is dropped before callbacks are told about the destructive migration,
                // so they see the emptied schema.
                db.execSQL("DROP TABLE IF EXISTS `download_info`")
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks[_i].onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks[_i].onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The database is stored before the tracker and callbacks run, since both work
                // against it.
                mDatabase = db
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks[_i].onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // FTS sync triggers are removed before a migration rewrites tables.
                dropFtsSyncTriggers(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Expected columns: the 1 marks id as primary key position 1; 0 marks status and
                // progress as non-key.
                val _columnsDownloadInfo = HashMap<String, TableInfo.Column>(3)
                _columnsDownloadInfo.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadInfo.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadInfo.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDownloadInfo = HashSet<TableInfo.ForeignKey>(0)
                val _indicesDownloadInfo = HashSet<TableInfo.Index>(0)
                val _infoDownloadInfo = TableInfo("download_info", _columnsDownloadInfo,
                    _foreignKeysDownloadInfo, _indicesDownloadInfo)
                val _existingDownloadInfo = TableInfo.read(db, "download_info")
                // Any difference in columns, keys or indices fails validation with both schemas
                // printed for comparison.
                if (!_infoDownloadInfo.equals(_existingDownloadInfo)) {
                    return RoomOpenHelper.ValidationResult(false, "download_info(com.garrino.mediadownload.internal.db.DownloadInfo).\n"
                            + " Expected:\n" + _infoDownloadInfo + "\n"
                            + " Found:\n" + _existingDownloadInfo)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "b7fd5941bbffd217ee0a595c83c12bdb", "973175ffc37391fa350230571bc7abd7")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        // The configured factory builds the helper under the database name from config, using the
        // callback above.
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun clearAllTables() {
        // Throws if called on the main thread, since the delete and VACUUM block on disk.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // The delete runs in a transaction that commits only if setTransactionSuccessful is
            // reached.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `download_info`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The WAL checkpoint runs after the transaction ends so the deletions reach the main
            // file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction is open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        // No auto-migrations are declared, so an empty list is returned.
        val _autoMigrations = arrayOf<Migration>()
        return Arrays.asList(*_autoMigrations)
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecs = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecs
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // The DAO is registered with an empty list because it needs no type converters.
        _typeConvertersMap.put(DownloadDao::class.java,
            Collections.emptyList<Class<*>>())
        return _typeConvertersMap
    }

    override fun downloadDao(): DownloadDao {
        // Double-checked: the fast path skips the lock once the DAO exists, and the locked recheck
        // ensures only one DownloadDaoImpl is built.
        if (_downloadDao != null) {
            return _downloadDao!!
        } else {
            synchronized(this) {
                if(_downloadDao == null) {
                    _downloadDao = DownloadDaoImpl(this)
                }
                return _downloadDao!!
            }
        }
    }
}
