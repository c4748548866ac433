package input.key

import android.view.KeyEvent
import kotlin.jvm.JvmInline

/**
 * A wrapper class for the platform-specific key event.
 */
@JvmInline
value class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
    /**
     * Spelled out so the text shows the wrapped platform event.
     */
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
