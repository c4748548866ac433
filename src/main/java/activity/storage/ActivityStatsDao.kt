package activity.storage

import com.garrino.time.internal.database.TimeDatabase_Impl

/**
 * The second DAO of the time database; no caller reads statistics through it yet.
 */
class ActivityStatsDao(val database: TimeDatabase_Impl)
