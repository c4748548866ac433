package app.orientation

import domain.OrientationRepository

/**
 * Only holds the repository; it declares no methods of its own.
 */
class ReadOrientationUseCase constructor(
    private val repository: OrientationRepository
) {
    /** The diplomas and jobs matching the typed text. */
    suspend fun search(query: String) = repository.autoCompleteDiplomaAndJobs(query)
}
