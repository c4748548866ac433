/*
 * Stores a topic's grade by copying the grades map, setting the entry and assigning the new map
 * back.
 */
package app.grades

import kotlin.Unit

class TopicGradeSetter(private val viewModel: NorroVanViewModel) :
    (String, GradeModel) -> Unit {
    override fun invoke(topicId: String, grade: GradeModel) {
        val newValues = viewModel.gradesState.value.toMutableMap()
        newValues[topicId] = grade
        viewModel.gradesState.value = newValues
    }
}
