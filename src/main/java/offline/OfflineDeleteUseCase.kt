package offline

import offline.data.OfflineContentRepository

/**
 * Holds the offline content repository and exposes it as a public property.
 */
class OfflineDeleteUseCase(
    val offlineRepository: OfflineContentRepository
) {

    /**
     * Deletes the downloaded media of the content.
     */
    suspend operator fun invoke(id: String) = offlineRepository.deleteContent(id)
}
