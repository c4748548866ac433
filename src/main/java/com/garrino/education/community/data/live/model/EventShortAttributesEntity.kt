/*
 * Carries an event's display fields from JSON; dates stay raw strings, while the end date and both
 * video ids may be null.
 */
package com.garrino.education.community.data.live.model

import com.google.gson.annotations.SerializedName as JsonKey

data class EventShortAttributesEntity(
    @JsonKey("startDate") val startDate: String,
    @JsonKey("endDate") val endDate: String?,
    @JsonKey("title") val title: String,
    @JsonKey("youtubeId") val youtubeId: String?,
    @JsonKey("twitchId") val twitchId: String?
)
