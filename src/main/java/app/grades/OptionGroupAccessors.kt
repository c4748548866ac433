package app.grades

import simulatormodel.OptionGroup

// The level's id and its three topic lists under the names the level model is built from.
val OptionGroup.id: String
    get() = name

val OptionGroup.groups: ArrayList<Any?>
    get() = ArrayList(continuousAssessment)

val OptionGroup.subjects: ArrayList<Any?>
    get() = ArrayList(finalTests)

val OptionGroup.options: ArrayList<Any?>
    get() = ArrayList(optionalContinuousAssessment)
