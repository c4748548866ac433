package app.grades

import app.view.OptionItem

/** Matches the options that have a [OptionItem.detail] and a grade below 10 in [levelToGradeMap]. */
fun belowAverageFilter(levelToGradeMap: Map<String, GradeModel>): (OptionItem) -> Boolean = {
    val grade = levelToGradeMap[it.id]?.grade
    it.detail != null && grade != null && grade < 10f
}
