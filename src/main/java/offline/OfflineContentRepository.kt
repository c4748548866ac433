package offline

/** The offline-content repository under the package that search imports it from. */
typealias OfflineContentRepository = offline.data.OfflineContentRepository

/** A quiz is hidden from the offline content while its media isn't all downloaded. */
suspend fun OfflineContentRepository.isHidden(quizId: String): Boolean = !isQuizDownloaded(quizId)
