/*
 * Pairs a numeric event id with its nested attributes object, mirroring the JSON.
 */
package com.garrino.education.community.data.live.model

import com.google.gson.annotations.SerializedName as JsonKey

data class EventShortEntity(
    @JsonKey("id") val id: Int,
    @JsonKey("attributes") val attributes: EventShortAttributesEntity
)
