package app.orientation

import app.orientationdata.OrientationRepository

/**
 * Only holds the repository; it declares no methods of its own.
 */
class ReadOrientationUseCase constructor(
    private val repository: OrientationRepository
) {}
