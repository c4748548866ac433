package com.garrino.mediadownload.internal.db

import app.media2.DownloadStatus

/**
 * One row of `download_info`: the download state and percent of one content.
 */
data class DownloadInfo(
    val downloadId: String,
    val status: Int,
    val progress: Int,
) {
    fun status(): DownloadStatus? = DownloadStatus.fromCode(status)
}

/**
 * The same row under the name the download code writes it with.
 */
typealias DownloadEntity = DownloadInfo
