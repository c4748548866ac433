package app.pririvik

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import app.util2.logInfo
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import androidx.compose.runtime.collectAsState
import base.request.UiState
import coach.PririVik
import kotlinx.coroutines.flow.StateFlow

@Composable
fun failedPririVikList(
    getPririVikListFlow: () -> Any?,
    onPririVikListReceived: (quizzes: List<PririVik>) -> Unit,
    onLoading: () -> Unit = {},
    onError: () -> Unit = {}
) {
    // At most one callback runs per pass. A state of none of the three types runs nothing.
    @Suppress("UNCHECKED_CAST")
    when (val state = (getPririVikListFlow() as StateFlow<UiState<List<PririVik>>>).collectAsState().value) {
        is ErrorStatus -> {
            // A null error message skips the log, but onError still runs.
            state.errorMessage.getContentIfNotHandled()
                ?.let { logInfo("GetFailedCoachQuizzesListRequestStatusHandler", it) }
            onError()
        }

        is LoadingState -> onLoading()
        // Handed on once composed: a list written during the screen's first composition (a home
        // screen made anew, its results already loaded) would never show.
        is SuccessState -> SideEffect { onPririVikListReceived(state.data.toList()) }
    }
}
