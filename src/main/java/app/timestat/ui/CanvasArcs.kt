/*
 * Draws pie-chart entries as consecutive ring segments in a Canvas draw scope. Each entry's
 * percentage becomes a share of the full circle, and a running start angle places every arc
 * directly after the previous one.
 */
package app.timestat.ui

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.coach.quiz.PieChartEntry

class CanvasArcs(private val arcs: List<PieChartEntry>) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        var startAngle = 0f

        for (arc in arcs) {
            // A percentage of 25 gives (25 / 100) * 360 = 90 degrees of sweep.
            val sweepAngle = (arc.percentage / 100) * 360

            drawScope.drawArc(
                color = arc.color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                style = Stroke(width = with(drawScope) { 10.dp.toPx() }, cap = StrokeCap.Round)
            )

            startAngle += sweepAngle
        }
    }
}
