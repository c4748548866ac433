/*
 * Takes a private repository and declares no other members.
 */
package app.orientation

import domain.OrientationRepository

class WriteOrientationUseCase constructor(
    private val repository: OrientationRepository
) {}
