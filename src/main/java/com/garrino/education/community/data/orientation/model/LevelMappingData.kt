package com.garrino.education.community.data.orientation.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only lilsisDiploma is nullable; both level fields are non-null.
 */
data class LevelMappingData (
    @b_2("lilsis-level")
    val lilsisLevel: String,
    @b_2("lilsis-diploma")
    val lilsisDiploma: String?,
    @b_2("orientation-level")
    val orientationLevel: String
)
