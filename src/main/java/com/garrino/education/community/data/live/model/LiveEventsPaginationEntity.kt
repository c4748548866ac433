package com.garrino.education.community.data.live.model

import json.JsonKey

/**
 * Only page and pageCount are mapped, with no total item count.
 */
data class LiveEventsPaginationEntity(
    @JsonKey("page") val page: Int,
    @JsonKey("pageCount") val pageCount: Int
)
