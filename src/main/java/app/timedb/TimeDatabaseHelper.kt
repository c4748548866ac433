/*
 * Reads, saves and deletes pending activity records in a Room database, converting between
 * TimeDbActivity and the stored entity. The activity type enum is written as an integer id by
 * toTypeId and read back through a matching table. Each call switches to Dispatchers.IO and is a
 * suspend function, so callers must run it from a coroutine. Removal matches rows by type id plus
 * start and end timestamps.
 */
package app.timedb

import activity.storage.ActivityDatabaseMigrations
import activity.storage.ActivityEntity
import android.content.Context
import androidx.room.Room
import app.time.model.TimeDbActivity
import com.garrino.time.internal.database.TimeDatabase
import com.garrino.time.model.DbActivityType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TimeDatabaseHelper(applicationContext: Context) {
    /**
     * Built once per helper instance under the name "time-database"; registering MIGRATION_1_2
     * lets Room upgrade a file created at schema version 1.
     */
    private val database = Room
        .databaseBuilder(applicationContext, TimeDatabase::class.java, "time-database")
        .addMigrations(ActivityDatabaseMigrations.MIGRATION_1_2)
        .build()

    suspend fun getAllPendingActivities(): List<TimeDbActivity> {
        return withContext(Dispatchers.IO) {
            database.activityDao().getAllPendingActivities().map { activity ->
                with(activity) {
                    // Stored activity type ids
                    val dbActivity = when (activityType) {
                        // Must stay the inverse of toTypeId; an unknown stored id such as 9 throws
                        // IllegalStateException and ends the whole read.
                        1 -> DbActivityType.QUIZ
                        2 -> DbActivityType.LESSON
                        3 -> DbActivityType.MOCK_EXAM
                        4 -> DbActivityType.SESSION
                        5 -> DbActivityType.FLASHCARDS
                        6 -> DbActivityType.SUPER_QUIZ
                        7 -> DbActivityType.SUDDEN_DEATH
                        8 -> DbActivityType.IRREGULAR_VERBS
                        else -> error("Unhandled activity type")
                    }

                    TimeDbActivity(
                        categoryId = categoryId,
                        dbActivityType = dbActivity,
                        learningId = learningId,
                        startTimestamp = startTimestamp,
                        endTimestamp = endTimestamp
                    )
                }
            }
        }
    }

    suspend fun removeActivityList(activities: List<TimeDbActivity>) {
        withContext(Dispatchers.IO) {
            // Calls remove once per activity with its type id and both timestamps; an empty list
            // makes no database call.
            activities.forEach {
                val type = toTypeId(it.dbActivityType)
                val start = it.startTimestamp
                val end = it.endTimestamp

                database.activityDao().remove(type, start, end)
            }
        }
    }

    suspend fun savePendingActivity(activity: TimeDbActivity) {
        withContext(Dispatchers.IO) {
            val entity = with(activity) {
                ActivityEntity(
                    categoryId = categoryId,
                    activityType = toTypeId(dbActivityType),
                    learningId = learningId,
                    startTimestamp = startTimestamp,
                    endTimestamp = endTimestamp
                )
            }

            database.activityDao().save(entity)
        }
    }

    // Stored activity type ids
    private fun toTypeId(type: DbActivityType) : Int = when (type) {
        // Exhaustive over the enum, so adding a DbActivityType fails to compile until it gets an
        // id here, and the read table needs the same id.
        DbActivityType.QUIZ -> 1
        DbActivityType.LESSON -> 2
        DbActivityType.MOCK_EXAM -> 3
        DbActivityType.SESSION -> 4
        DbActivityType.FLASHCARDS -> 5
        DbActivityType.SUPER_QUIZ -> 6
        DbActivityType.SUDDEN_DEATH -> 7
        DbActivityType.IRREGULAR_VERBS -> 8
    }

    companion object {
        private val TAG = TimeDatabaseHelper::class.java.simpleName
    }
}
