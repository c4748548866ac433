package app.profile

import app.course.CategoryShort

class SubjectsListHandler(private val fragment: ClassChoiceFragment) : (MutableList<CategoryShort>) -> Unit {
    override fun invoke(result: MutableList<CategoryShort>) {
        // Launches with a new ArrayList copy, so later changes to result do not reach it.
        fragment.resultLauncher.launch(ArrayList(result))
    }
}
