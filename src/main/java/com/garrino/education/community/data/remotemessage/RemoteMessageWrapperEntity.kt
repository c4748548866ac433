/*
 * Wraps the remote message under the JSON key "education"; the entry may be null.
 */
package com.garrino.education.community.data.remotemessage

import com.google.gson.annotations.SerializedName

internal data class RemoteMessageWrapperEntity(
    @SerializedName("education")
    val remoteMessage: RemoteMessageEntity?
)
