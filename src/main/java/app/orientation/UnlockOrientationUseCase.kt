/*
 * Keeps a private repository and has no members of its own.
 */
package app.orientation

import domain.OrientationRepository

class UnlockOrientationUseCase constructor(
    private val repository: OrientationRepository
) {}
