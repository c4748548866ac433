package app.timestat.state

import app.timestat.model.TimeStatResult
import base.request.UiState

/** State of the time card: loading, the stat (ExamListHolder) or an error. */
typealias TimeStatState = UiState<TimeStatResult?>
