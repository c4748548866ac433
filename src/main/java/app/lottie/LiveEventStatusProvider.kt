package app.lottie

import app.liveevent2.LiveEvent
import base.request.UiState
import kotlinx.coroutines.flow.StateFlow

/** The dashboard hands the live event banner a getter of the view model's live event state. */
typealias LiveEventStatusProvider = () -> Any?

/** The live event state the getter gives (CoachViewModel.liveEventStatusFlow). */
@Suppress("UNCHECKED_CAST")
val LiveEventStatusProvider.state: StateFlow<UiState<LiveEvent>>
    get() = this() as StateFlow<UiState<LiveEvent>>
