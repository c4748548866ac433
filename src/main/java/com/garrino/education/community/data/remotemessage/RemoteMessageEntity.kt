package com.garrino.education.community.data.remotemessage

import com.google.gson.annotations.SerializedName as b_2

/**
 * Title and text may be null even when the display flag is true.
 */
internal data class RemoteMessageEntity(
    @b_2("notif_android")
    val shouldDisplayMessage: Boolean, // Flag to enable/disable the display of the message
    @b_2("message_version")
    val version: Int,
    @b_2("update_title")
    val title: String?,
    @b_2("update_text")
    val message: String?
)
