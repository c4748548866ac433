package app.filter

import androidx.lifecycle.LiveData
import app.scholarship.ProfileSelectionState
import app.scholarship.SectorInfo
import app.search.result.OrientationIntentSearchResult
import base.request.UiState

/** The domain picked in the profile, as the orientation-intent step names it. */
val ProfileSelectionState.sectorInfo: SectorInfo?
    get() = selectedSector

/** A tap on a diploma of the search list: its name. */
typealias DiplomaClickFunction = (String) -> Unit

/** A tap on a job of the search list: its name. */
typealias JobClickFunction = (String) -> Unit

/** The search's state, as the filter screen reads it. */
fun OrientationIntentSearchViewModel.getResults(): LiveData<UiState<OrientationIntentSearchResult>> = results
