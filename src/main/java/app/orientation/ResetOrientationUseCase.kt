/*
 * Holds a public repository reference and declares no members of its own.
 */
package app.orientation

import domain.OrientationRepository

class ResetOrientationUseCase constructor(
    val repository: OrientationRepository
) {}
