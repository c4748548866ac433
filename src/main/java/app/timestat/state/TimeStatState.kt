package app.timestat.state

import app.timestat.model.TimeStatResult
import base.request.UiState

/** State of the time card: loading, the stat (SuccessState) or an error. */
typealias TimeStatState = UiState<TimeStatResult?>
