/*
 * Asks the repository's cache to delete all downloaded media when run.
 */
package app.offline

internal class DeleteAllMediaJob(
  private val repository: OfflineRepositoryImpl,
) {
  public suspend fun run() {
    val cache = repository.cacheLazy.value
    cache.deleteAllDownloadedMedia()
  }
}
