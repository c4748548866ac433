/*
 * Abstract Room database whose only accessor returns an ActivityDaoHolder.
 */
package com.garrino.time.internal.database

import activity.storage.ActivityDaoHolder
import androidx.room.RoomDatabase

abstract class TimeDatabase : RoomDatabase() {
    abstract fun activityDao(): ActivityDaoHolder
}
