/*
 * Asks the repository's cache to delete the downloaded media for one content id.
 */
package app.offline

internal class DeleteContentMediaJob(
  private val repository: OfflineRepositoryImpl,
  private val contentId: String,
) {
  public suspend fun run() {
    val cache = repository.cacheLazy.value
    cache.deleteDownloadedMedia(contentId)
  }
}
