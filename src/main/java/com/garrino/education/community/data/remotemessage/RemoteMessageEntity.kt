/*
 * Gson model of a remote message: a flag for whether to display it, an integer version, and an
 * optional title and text, each read from its annotated key.
 */
package com.garrino.education.community.data.remotemessage

import com.google.gson.annotations.SerializedName

internal data class RemoteMessageEntity(
    @SerializedName("notif_android")
    val shouldDisplayMessage: Boolean, // Flag to enable/disable the display of the message
    @SerializedName("message_version")
    val version: Int,
    @SerializedName("update_title")
    val title: String?,
    @SerializedName("update_text")
    val message: String?
)
