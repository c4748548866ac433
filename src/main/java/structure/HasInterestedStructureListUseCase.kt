package structure

import domain.OrientationRepository

/** Holds the orientation repository; tells whether the user has schools of interest. */
class HasInterestedStructureListUseCase(val repository: OrientationRepository)
