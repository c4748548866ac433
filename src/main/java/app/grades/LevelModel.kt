/*
 * Describes one level: its assessment, test and option items, plus the chosen option ids.
 */
package app.grades

import simulatormodel.OptionItem

data class LevelModel(
    val id:String,
    val continuousAssessment:ArrayList<OptionItem>,
    val tests: ArrayList<OptionItem>,
    val options: ArrayList<OptionItem>,
    val selectedOptionIdList: List<String>
)
