package com.garrino.time.internal.database

import activity.storage.ActivityDaoHolder
import h2.g_2
import h2.j_2
import h2.k_2

/**
 * Hands out one cached ActivityDaoHolder and describes the ActivityEntity table for creating,
 * dropping and checking the schema.
 */
class TimeDatabase_Impl : TimeDatabase() {
    /**
     * Volatile, so a holder stored by one thread is seen fully built by threads that read it
     * outside the lock.
     */
    @Volatile
    @JvmField
    var _activityDao: ActivityDaoHolder? = null

    override fun e(config: h2.b_2): l2.c_2 {
        val callback = k_2(config, object : k_2.a_2(2) {
            override fun a(db: m2.c_2) {
                // The three-column primary key makes two rows with the same activity_type,
                // start_timestamp and end_timestamp clash. category_id and learning_id may be
                // null.
                db.t("CREATE TABLE IF NOT EXISTS `ActivityEntity` (`category_id` INTEGER, `activity_type` INTEGER NOT NULL, `learning_id` INTEGER, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, PRIMARY KEY(`activity_type`, `start_timestamp`, `end_timestamp`))")
                db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This value is the same as the first string passed to k_2 below, so change both
                // together.
                db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98d1707421aead5ded8dfa70b78a7b29')")
            }

            override fun b(db: m2.c_2) {
                db.t("DROP TABLE IF EXISTS `ActivityEntity`")
                val callbacks = this@TimeDatabase_Impl.f
                if (callbacks != null) {
                    for (i in 0 until callbacks.size) {
                        // The callbacks have no work to do after a destructive migration
                        callbacks[i] as j_2.b_2
                    }
                }
            }

            override fun c(db: m2.c_2) {
                val callbacks = this@TimeDatabase_Impl.f
                if (callbacks != null) {
                    for (i in 0 until callbacks.size) {
                        // The callbacks have no work to do on creation
                        callbacks[i] as j_2.b_2
                    }
                }
            }

            override fun d(db: m2.c_2) {
                // Stored before k and the callbacks run, so they already see this connection.
                this@TimeDatabase_Impl.a = db
                this@TimeDatabase_Impl.k(db)
                val callbacks = this@TimeDatabase_Impl.f
                if (callbacks != null) {
                    for (i in 0 until callbacks.size) {
                        (callbacks[i] as j_2.b_2).a(db)
                    }
                }
            }

            override fun e(db: m2.c_2) {
                j2.b_2.a(db)
            }

            override fun f(db: m2.c_2): k_2.b_2 {
                // The first argument is the column's position in the primary key, or 0 if it is
                // not part of it. The last argument mirrors NOT NULL.
                val _columnsActivityEntity = HashMap<String, j2.d_2.a_2>(5)
                _columnsActivityEntity.put("category_id",
                    j2.d_2.a_2(0, 1, "category_id", "INTEGER", null, false))
                _columnsActivityEntity.put("activity_type",
                    j2.d_2.a_2(1, 1, "activity_type", "INTEGER", null, true))
                _columnsActivityEntity.put("learning_id",
                    j2.d_2.a_2(0, 1, "learning_id", "INTEGER", null, false))
                _columnsActivityEntity.put("start_timestamp",
                    j2.d_2.a_2(2, 1, "start_timestamp", "INTEGER", null, true))
                _columnsActivityEntity.put("end_timestamp",
                    j2.d_2.a_2(3, 1, "end_timestamp", "INTEGER", null, true))
                val _foreignKeysActivityEntity = HashSet<Nothing>(0)
                val _indicesActivityEntity = HashSet<j2.d_2.d_3>(0)
                val _infoActivityEntity = j2.d_2("ActivityEntity", _columnsActivityEntity,
                    _foreignKeysActivityEntity, _indicesActivityEntity)
                val _existingActivityEntity = j2.d_2.a(db, "ActivityEntity")
                // Any difference in columns, types, nullability, key positions or indices fails
                // the check, and the message shows both forms.
                if (!_infoActivityEntity.equals(_existingActivityEntity)) {
                    return k_2.b_2("ActivityEntity(com.garrino.time.internal.database.ActivityEntity).\n"
                            + " Expected:\n" + _infoActivityEntity + "\n" + " Found:\n"
                            + _existingActivityEntity, false)
                }
                return k_2.b_2(null, true)
            }
        },
            "98d1707421aead5ded8dfa70b78a7b29", "78571d4f7494bac40c4b783b9dadf8ac")
        val configuration =
            l2.c_2.b_2(config.a, config.b, callback, false, false)
        val sqliteHelper = config.c.a(configuration)
        return sqliteHelper
    }

    override fun d(): g_2 {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return g_2(this, shadowTablesMap, viewTables, "ActivityEntity")
    }

    override fun activityDao(): ActivityDaoHolder {
        // Checked again inside the lock so two racing threads still build only one holder.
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
