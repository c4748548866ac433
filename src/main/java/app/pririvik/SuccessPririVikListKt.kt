/*
 * Turns the current state of a list request into callbacks during composition: errors and loading
 * call their handlers, and a loaded list is passed on once per distinct state.
 */
package app.pririvik

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.util2.logInfo
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import androidx.compose.runtime.collectAsState
import base.request.UiState
import coach.PririVik
import kotlinx.coroutines.flow.StateFlow

@Composable
fun successPririVikList(
    getPririVikListFlow: () -> Any?,
    onPririVikListReceived: (quizzes: List<PririVik>) -> Unit,
    onLoading: () -> Unit = {},
    onError: () -> Unit = {}
) {
    // The lambda must return a StateFlow of this type; collectAsState recomposes on each new
    // value.
    @Suppress("UNCHECKED_CAST")
    when (val state = (getPririVikListFlow() as StateFlow<UiState<List<PririVik>>>).collectAsState().value) {
        is ErrorStatus -> {
            state.errorMessage.getContentIfNotHandled()
                ?.let { logInfo("GetSuccessfulCoachQuizzesListRequestStatusHandler", it) }
            // Runs on every recomposition in the error state, even when no message was logged.
            onError()
        }

        is LoadingState -> onLoading()
        is SuccessState -> LaunchedEffect(state) { onPririVikListReceived(state.data.toList()) }
    }
}
