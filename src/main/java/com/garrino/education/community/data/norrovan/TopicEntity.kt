package com.garrino.education.community.data.norrovan

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * JSON "id" maps to categoryId and may be null, as may icon.
 */
data class TopicEntity(
    @JsonKey("label") val label: String,
    @JsonKey("icon") val icon: String?,
    @JsonKey("coefficient") val coefficient: Float,
    @JsonKey("id") val categoryId: String?
) {
    /** The subject that the topic links to, kept by the mapper for the user's own level. */
    val defaultValue: String? get() = categoryId
}
