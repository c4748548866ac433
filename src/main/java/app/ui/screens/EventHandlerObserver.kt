/*
 * Adapts a lifecycle observer to a handler held in Compose State. Each lifecycle event reads the
 * handler from that State at the moment of dispatch.
 */
package app.ui.screens

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class EventHandlerObserver(
	private val eventHandlerState: State<(LifecycleOwner, Lifecycle.Event) -> Unit>,
) : LifecycleEventObserver {
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		// Reading value on every event means a newer handler stored in the State is used without
		// re-registering the observer.
		eventHandlerState.value(source, event)
	}
}
