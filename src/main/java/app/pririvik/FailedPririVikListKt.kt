package app.pririvik

import androidx.compose.runtime.Composable
import app.util2.logInfo
import base.request.ErrorStatus
import base.request.ExamListHolder
import base.request.LoadingState
import R1.b_2

@Composable
fun failedPririVikList(
    getFailedPririVikListFlow: FailedPririVikListViewModel,
    onSuccess: (exams: List<ExamEntity>) -> Unit,
    onLoading: () -> Unit = {},
    onError: () -> Unit = {}
) {
    // At most one callback runs per pass. A state of none of the three types runs nothing.
    when (val state = b_2.c(getFailedPririVikListFlow.request).value) {
        is ErrorStatus -> {
            // A null error message skips the log, but onError still runs.
            state.errorMessage()
                ?.let { logInfo("GetFailedCoachQuizzesListRequestStatusHandler", it) }
            onError()
        }

        is LoadingState -> onLoading()
        is ExamListHolder -> onSuccess(state.exams.toList())
    }
}
