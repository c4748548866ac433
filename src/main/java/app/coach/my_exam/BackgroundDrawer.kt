/*
 * Draws a filled circle of the stored color with a 12 dp radius, at the centre of the draw area,
 * when called with a DrawScope.
 */
package app.coach.my_exam

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class BackgroundDrawer(private val color: Color) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(
            color = color,
            radius = with(drawScope) { 12.dp.toPx() },
        )
    }
}
