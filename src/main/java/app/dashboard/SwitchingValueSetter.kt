package app.dashboard

import androidx.compose.runtime.MutableState
import base.request.UiState
import coach.PririVik as PririVikResult

// Mode 0 publishes the failed quizzes state; any other mode stores a copy of a result list in a compose state.
class SwitchingValueSetter(val mode: Int, val target: Any) : (Any) -> Unit {

    /**
     * Mode 0 needs a CoachViewModel target, other modes a MutableState and a List value; a wrong
     * type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                (target as CoachViewModel)._failedQuizzesFlow.value = value as UiState<List<PririVikResult>>
            }
            else -> {
                (target as MutableState<List<Any?>>).value = (value as List<Any?>).toList()
            }
        }
    }
}
