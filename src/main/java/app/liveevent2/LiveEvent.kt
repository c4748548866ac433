/*
 * Holds one live event: its id, title, schedule, live flag and optional stream ids.
 */
package app.liveevent2

import java.util.Date

data class LiveEvent(
    val id: Int,
    val title: String,
    val startDate: Date,
    val endDate: Date?,
    val youtubeId: String?,
    val twitchId: String?,
    val isLive: Boolean,
)
