/*
 * Room row for one activity span, keyed by type and both timestamps, so each type and span pair is
 * stored once; category and learning ids may be null.
 */
package activity.storage

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["activity_type", "start_timestamp", "end_timestamp"])
data class ActivityEntity(
    @ColumnInfo(name = "category_id")
    val categoryId: Int?,
    @ColumnInfo(name = "activity_type")
    val activityType: Int,
    @ColumnInfo(name = "learning_id")
    val learningId: Int?,
    @ColumnInfo(name = "start_timestamp")
    val startTimestamp: Long,
    @ColumnInfo(name = "end_timestamp")
    val endTimestamp: Long,
)
