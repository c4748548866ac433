/*
 * Draws the wrapped content, then a full-width line over it. The line's colour comes from two
 * states, and highlighted wins over selected.
 */
package app.grades

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import theme.AppColors

class SelectionIndicatorDraw(
    private val highlightedState: State<Boolean>,
    private val selectedState: MutableState<Boolean>
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        // Content is drawn first so the line paints on top of it.
        drawScope.drawContent()

        val color = if (highlightedState.value){
            AppColors.highlightLine
        } else if (selectedState.value) {
            AppColors.focusedLine
        } else{
            AppColors.defaultLine
        }

        // Underline drawn along the bottom edge, thicker while selected.
        val strokeWidth = if (selectedState.value) 2f else 1f
        val p = drawScope.density * strokeWidth
        // The width is in dp scaled by density. For example, selected at density 3 gives p = 6 px
        // and y = height − 3, which centres the stroke so it ends at the bottom edge.
        val y = drawScope.size.height - p / 2

        drawScope.drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(drawScope.size.width, y),
            strokeWidth = p
        )
    }
}
