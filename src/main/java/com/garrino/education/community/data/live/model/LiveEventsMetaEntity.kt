/*
 * Wraps the pagination block, which is null when the JSON omits it.
 */
package com.garrino.education.community.data.live.model

import com.google.gson.annotations.SerializedName as JsonKey

data class LiveEventsMetaEntity(
    @JsonKey("pagination") val pagination: LiveEventsPaginationEntity?
)
