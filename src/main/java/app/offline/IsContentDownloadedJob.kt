/*
 * Reports true only when the cache gives the content id a SUCCESS download status; any other
 * status gives false.
 */
package app.offline

import app.media2.DownloadStatus

internal class IsContentDownloadedJob(
  private val repository: OfflineRepositoryImpl,
  private val contentId: String,
) {
  public suspend fun run(): Boolean {
    val downloadMedia = repository.cacheLazy.value
    return downloadMedia.getDownloadStatus(contentId) == DownloadStatus.SUCCESS
  }
}
