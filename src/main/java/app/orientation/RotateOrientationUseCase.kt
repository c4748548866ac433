package app.orientation

import domain.OrientationRepository

/**
 * Only holds the repository; no rotate operation is defined here.
 */
class RotateOrientationUseCase constructor(
    private val repository: OrientationRepository
) {
    /** Sends the lead to the selected schools. */
    suspend operator fun invoke(selectedStructure: List<String>) = repository.sendLead(ArrayList(selectedStructure))
}
