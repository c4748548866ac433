package app.orientation

import domain.OrientationRepository

/**
 * Only holds the repository; no lock operation is defined here.
 */
class LockOrientationUseCase constructor(
    private val repository: OrientationRepository
) {
    /** The suggested schools, as StructureListViewModel loads them. */
    suspend operator fun invoke() = repository.getStructureList()
}
