/*
 * Holds the current page number and the total page count from the response.
 */
package com.garrino.education.community.data.live.model

import com.google.gson.annotations.SerializedName as JsonKey

data class LiveEventsPaginationEntity(
    @JsonKey("page") val page: Int,
    @JsonKey("pageCount") val pageCount: Int
)
