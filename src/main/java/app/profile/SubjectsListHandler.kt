/*
 * Sends the loaded subjects, copied into an ArrayList, to the fragment's result launcher.
 */
package app.profile

import app.course.CategoryShort

class SubjectsListHandler(private val fragment: ClassChoiceFragment) : (List<CategoryShort>) -> Unit {
    override fun invoke(result: List<CategoryShort>) {
        fragment.resultLauncher.launch(ArrayList(result))
    }
}
