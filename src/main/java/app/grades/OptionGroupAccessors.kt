package app.grades

import simulatormodel.OptionGroup
import simulatormodel.OptionItem

// The level's id and its three topic lists under the names the level model is built from.
val OptionGroup.id: String
    get() = name

val OptionGroup.groups: ArrayList<OptionItem>
    get() = ArrayList(continuousAssessment)

val OptionGroup.subjects: ArrayList<OptionItem>
    get() = ArrayList(finalTests)

val OptionGroup.options: ArrayList<OptionItem>
    get() = ArrayList(optionalContinuousAssessment)
