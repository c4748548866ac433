/*
 * Generic page envelope: the data list holds items of type T, and meta describes the paging.
 */
package com.garrino.education.community.data.live.model

import com.google.gson.annotations.SerializedName as JsonKey

data class LiveEventsPaginatedResponse<T>(
    @JsonKey("data") val data: List<T>,
    @JsonKey("meta") val meta: LiveEventsMetaEntity
)
