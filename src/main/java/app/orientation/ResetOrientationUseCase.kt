package app.orientation

import app.orientationdata.OrientationRepository

/**
 * Only holds the repository; no reset operation is defined here.
 */
class ResetOrientationUseCase constructor(
    private val repository: OrientationRepository
) {}
