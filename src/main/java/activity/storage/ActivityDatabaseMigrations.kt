/*
 * Moves the activity table from schema version 1 to 2 by rebuilding it with a composite primary
 * key over type, start and end timestamps, because SQLite cannot change a table's key in place.
 */
package activity.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ActivityDatabaseMigrations {
    companion object {
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Créer la table temporaire avec la nouvelle pk
                database.execSQL(
                    "CREATE TABLE `new_activityentity`" +
                            "(`category_id` INTEGER, " +
                            "`activity_type` INTEGER NOT NULL, " +
                            "`learning_id` INTEGER, " +
                            "`start_timestamp` INTEGER NOT NULL, " +
                            "`end_timestamp` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`activity_type`, `start_timestamp`, `end_timestamp`) )",
                )

                // Copies every old row into the new table; rows that share type and both
                // timestamps would break the new key and make this insert fail.
                database.execSQL(
                    "INSERT INTO new_activityentity" +
                            "(category_id, activity_type, learning_id, start_timestamp, end_timestamp) " +
                            "SELECT category_id, activity_type, learning_id, start_timestamp, end_timestamp " +
                            " FROM activityentity",
                )
                // The old table is dropped first so the new table can take its name.
                database.execSQL("DROP TABLE activityentity")
                database.execSQL("ALTER TABLE new_activityentity RENAME TO activityentity")
            }
        }
    }
}
