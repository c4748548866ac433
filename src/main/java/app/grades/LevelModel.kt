package app.grades

/**
 * Data class, so equality and copies cover all five fields, including the untyped lists.
 */
data class LevelModel(
    val id:String,
    val continuousAssessment:ArrayList<Any?>,
    val tests: ArrayList<Any?>,
    val options: ArrayList<Any?>,
    val selectedOptionIdList: List<String>
)
