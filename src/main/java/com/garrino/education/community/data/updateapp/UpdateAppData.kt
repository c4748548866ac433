package com.garrino.education.community.data.updateapp

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null, so the update text is always a string.
 */
data class UpdateAppData(
    @b_2("android_version")
    val androidVersion: Int,
    @b_2("android_update_text")
    val updateText: String
)
