package com.garrino.education.community.community.detail

/**
 * Opens the editor to answer the post shown on the detail screen.
 */
fun interface AddResponseListener {
    operator fun invoke()
}
