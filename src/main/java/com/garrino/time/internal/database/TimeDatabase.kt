package com.garrino.time.internal.database

import activity.storage.ActivityDaoHolder
import androidx.room.RoomDatabase as j_2

/**
 * Holds only the ActivityEntity table; its single DAO holder is created on first use in
 * TimeDatabase_Impl.
 */
abstract class TimeDatabase : j_2() {
    abstract fun activityDao(): ActivityDaoHolder
}
