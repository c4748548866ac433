package com.garrino.education.community.data.live.model

import json.JsonKey

/**
 * The numeric id sits beside the attributes wrapper, not inside it.
 */
data class EventShortEntity(
    @JsonKey("id") val id: Int,
    @JsonKey("attributes") val attributes: EventShortAttributesEntity
)
