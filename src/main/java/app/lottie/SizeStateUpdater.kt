package app.lottie

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Stores the measured height of a layout, converted to [Dp], in [state].
 */
class SizeStateUpdater(
    val state: MutableState<Dp>,
    val density: Density
) : (LayoutCoordinates) -> Unit {
    /**
     * This runs after each layout. The pixel height goes through density, and a changed value
     * triggers recomposition.
     */
    override fun invoke(it: LayoutCoordinates) {
        state.value = with(density) { it.size.height.toDp() }
    }
}
