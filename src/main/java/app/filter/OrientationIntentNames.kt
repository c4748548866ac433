package app.filter

import app.scholarship.ProfileSelectionState
import app.scholarship.SectorInfo

/** The domain picked in the profile, as the orientation-intent step names it. */
val ProfileSelectionState.sectorInfo: SectorInfo?
    get() = selectedSector
