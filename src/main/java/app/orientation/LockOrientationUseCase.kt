package app.orientation

import app.orientationdata.OrientationRepository

/**
 * Only holds the repository; no lock operation is defined here.
 */
class LockOrientationUseCase constructor(
    private val repository: OrientationRepository
) {}
