/*
 * Syncs orientations only when nothing is pending; with a pending count above zero it returns
 * false without calling the sync.
 */
package app.orientation

import domain.OrientationRepository

class OrientationSyncUseCase constructor(
    private val repository: OrientationRepository
) {
    suspend fun execute(): Boolean {
        return if (repository.getPendingCount() > 0) {
            false
        } else {
            repository.syncOrientations()
        }
    }

    /** The name HomeViewModel calls it by. */
    suspend operator fun invoke(): Boolean = execute()
}
