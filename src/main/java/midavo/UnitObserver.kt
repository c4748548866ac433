package midavo

import androidx.core.util.Consumer

/**
 * Consumer that accepts and discards a Unit value, with no side effects.
 */
class UnitObserver : Consumer<Unit> {
    override fun accept(u: Unit) {
        // The result is ignored
    }
}
