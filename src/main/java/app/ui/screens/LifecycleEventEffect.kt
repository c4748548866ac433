/*
 * Registers a lifecycle observer for as long as this composable stays in composition, and forwards
 * each event to onEvent.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@Composable
fun LifecycleEventEffect(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
	// rememberUpdatedState keeps the latest onEvent lambda, so recompositions with a new lambda do
	// not restart the effect.
	val eventHandlerState: State<(LifecycleOwner, Lifecycle.Event) -> Unit> = rememberUpdatedState(onEvent)
	val lifecycleOwnerState: State<LifecycleOwner> = rememberUpdatedState(LocalLifecycleOwner.current)

	// Keyed on the owner, so the observer is removed from the old lifecycle and added to the new
	// one when the owner changes.
	DisposableEffect(lifecycleOwnerState.value) {
		val lifecycle = lifecycleOwnerState.value.lifecycle
		val observer = EventHandlerObserver(eventHandlerState)

		lifecycle.addObserver(observer)
		// Removing the observer on dispose stops events from reaching a composable that has left
		// the screen.
		onDispose {
			lifecycle.removeObserver(observer)
		}
	}
}
