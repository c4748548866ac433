package app.dashboard

import androidx.compose.runtime.MutableState
import base.request.UiState
import app.liveevent2.LiveEvent

// Mode 0 publishes the live event state; any other mode stores a copy of a result list in a compose state.
class SwitchingListSetter(val mode: Int, val target: Any) : (Any) -> Unit {

    /**
     * The list is copied with toList, so later changes to the source list don't reach the compose
     * state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                (target as CoachViewModel)._liveEvent.value = value as UiState<LiveEvent>
            }
            else -> {
                (target as MutableState<List<Any?>>).value = (value as List<Any?>).toList()
            }
        }
    }
}
