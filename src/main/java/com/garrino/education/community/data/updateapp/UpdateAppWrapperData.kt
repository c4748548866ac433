package com.garrino.education.community.data.updateapp

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the remote message wrapper, updateAppData is non-null here.
 */
data class UpdateAppWrapperData(
    @b_2("education")
    val updateAppData: UpdateAppData
)
