package app.grades

import kotlinx.coroutines.flow.Flow
import simulatormodel.OptionItem

/** Gives the flow of one topic's grade (null while the topic has none). */
typealias Supplier = () -> Flow<Float?>

/** Takes the text typed in a topic's grade field. */
typealias GradeValueSetter = (String) -> Unit

/** Gives the flow of the entered grades, by topic id. */
typealias MapGetter = () -> Flow<Map<String, GradeModel>>

/** One entered grade with its coefficient. */
typealias TopicGrade = GradeModel

/** A topic's coefficient, under the names the grade composables read. */
val OptionItem.weight: Float
    get() = coefficient

val OptionItem.coef: Float
    get() = coefficient

/** The topic's icon address. */
val OptionItem.imageUrl: String?
    get() = icon

/** The coefficient of an entered grade. */
val GradeModel.weight: Float
    get() = coef

/** The level's final tests. */
val LevelModel.subjects: ArrayList<OptionItem>
    get() = tests
