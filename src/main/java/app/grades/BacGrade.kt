/*
 * Carries a grade, an all-entered flag and topics to improve.
 */
package app.grades

import simulatormodel.OptionItem

data class BacGrade(
    val grade: Float,
    val allGradesEntered: Boolean,
    val topicsToImprove:List<OptionItem>
)
