/*
 * Shows a title as a short snackbar with no dismiss button.
 */
package app.timestat.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun TimeSpentProgressEffect(
    scope: CoroutineScope,
    timeSpentState: SnackbarHostState,
    title: String
) {
    scope.launch {
        // showSnackbar suspends until the snackbar goes away, so it runs in a launched coroutine
        // and this function returns at once.
        timeSpentState.showSnackbar(
            message = title,
            duration = SnackbarDuration.Short,
            withDismissAction = false
        )
    }
}
