package app.coach.quiz

import androidx.compose.ui.graphics.Color

/**
 * One slice of a pie chart: its share of the full circle in percent, and its colour. (The Kotlin
 * form of PieChartEntry.java, the compiled class that stays out of the build.)
 */
data class PieChartEntry(val value: Float, val color: Color) {
    /** The name the arcs read. */
    val percentage: Float get() = value
}
