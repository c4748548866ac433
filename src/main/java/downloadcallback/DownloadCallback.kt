package downloadcallback

/**
 * Follows the download of a batch of contents: started, progress in percent, then success or
 * failure.
 */
interface DownloadCallback {
    fun onStart()

    fun onProgress(progress: Int)

    fun onSuccess()

    fun onFailure()
}
