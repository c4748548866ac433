/*
 * Wraps one database in two DAOs and forwards pending-activity reads, saves and removals to the
 * activity DAO.
 */
package activity.storage

import com.garrino.time.internal.database.TimeDatabase_Impl

class ActivityDaoHolder(val database: TimeDatabase_Impl) {
    val activityDao = ActivityDao(database)
    val activityStatsDao = ActivityStatsDao(database)

    fun getAllPendingActivities(): List<ActivityEntity> = activityDao.getAllPendingActivities()

    fun save(entity: ActivityEntity) = activityDao.save(entity)

    /**
     * The type plus both timestamps form the entity's composite key, so these three values pick
     * one row.
     */
    fun remove(activityType: Int, startTimestamp: Long, endTimestamp: Long) =
        activityDao.remove(activityType, startTimestamp, endTimestamp)
}
