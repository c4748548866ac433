package com.garrino.education.community.data.remotemessage

import com.google.gson.annotations.SerializedName as b_2

/**
 * remoteMessage is nullable, so callers must handle a missing message.
 */
internal data class RemoteMessageWrapperEntity(
    @b_2("education")
    val remoteMessage: RemoteMessageEntity?
)
