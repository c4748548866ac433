/*
 * Records one activity span: its type, optional category and learning ids, and its start and end
 * timestamps.
 */
package app.time.model

import com.garrino.time.model.DbActivityType

data class TimeDbActivity(
    val categoryId: Int?,
    val dbActivityType: DbActivityType,
    val learningId: Int?,
    val startTimestamp: Long,
    val endTimestamp: Long
)
