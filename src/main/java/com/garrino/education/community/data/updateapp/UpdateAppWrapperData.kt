/*
 * Wraps the update data under the JSON key "education", declared non-null.
 */
package com.garrino.education.community.data.updateapp

import com.google.gson.annotations.SerializedName

data class UpdateAppWrapperData(
    @SerializedName("education")
    val updateAppData: UpdateAppData
)
