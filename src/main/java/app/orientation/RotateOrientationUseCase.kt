package app.orientation

import app.orientationdata.OrientationRepository

/**
 * Only holds the repository; no rotate operation is defined here.
 */
class RotateOrientationUseCase constructor(
    private val repository: OrientationRepository
) {}
