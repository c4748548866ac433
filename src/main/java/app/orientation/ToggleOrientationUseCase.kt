/*
 * Wraps a private repository and declares no members of its own.
 */
package app.orientation

import domain.OrientationRepository

class ToggleOrientationUseCase constructor(
    private val repository: OrientationRepository
) {}
