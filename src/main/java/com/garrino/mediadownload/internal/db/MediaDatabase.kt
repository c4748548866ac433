/*
 * A Room database that exposes the download DAO. It keeps a single lazily built instance named
 * "media.db" in the companion, so every caller shares one connection pool.
 */
package com.garrino.mediadownload.internal.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.DownloadDao

internal abstract class MediaDatabase : RoomDatabase() {

    abstract fun downloadDao(): DownloadDao

    companion object {
        @Volatile
        private var INSTANCE: MediaDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): MediaDatabase {
            // The first caller builds the database and every later call returns that same object.
            // Both locks are on the companion object.
            return synchronized(this) {
                if (INSTANCE == null) {
                    INSTANCE = Room
                        .databaseBuilder(context, MediaDatabase::class.java, "media.db")
                        .build()
                }
                INSTANCE!!
            }
        }

        /**
         * Same result as getDatabase.
         */
        fun getInstance(context: Context): MediaDatabase = getDatabase(context)
    }
}
