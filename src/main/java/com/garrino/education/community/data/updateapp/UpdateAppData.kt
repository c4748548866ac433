/*
 * Gson model of an app update notice: an integer Android version and its text.
 */
package com.garrino.education.community.data.updateapp

import com.google.gson.annotations.SerializedName

data class UpdateAppData(
    @SerializedName("android_version")
    val androidVersion: Int,
    @SerializedName("android_update_text")
    val updateText: String
)
