package app.orientation

import app.orientationdata.OrientationRepository

/**
 * Only holds the repository; no toggle operation is defined here.
 */
class ToggleOrientationUseCase constructor(
    private val repository: OrientationRepository
) {}
