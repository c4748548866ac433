/*
 * Opens the fragment's search launcher with a copy of the given categories.
 */
package onboarding.classchoice

import app.course.CategoryShort

class ListCollector(val fragment: ClassChoiceFragment) : (List<CategoryShort>) -> Unit {
    override fun invoke(list: List<CategoryShort>) {
        fragment.searchLauncher.launch(ArrayList(list))
    }
}
