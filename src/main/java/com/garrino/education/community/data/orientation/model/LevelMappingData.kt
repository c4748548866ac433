/*
 * Gson model mapping a lilsis level and an optional, nullable diploma to an orientation level.
 */
package com.garrino.education.community.data.orientation.model

import com.google.gson.annotations.SerializedName

data class LevelMappingData (
    @SerializedName("lilsis-level")
    val lilsisLevel: String,
    @SerializedName("lilsis-diploma")
    val lilsisDiploma: String?,
    @SerializedName("orientation-level")
    val orientationLevel: String
)
