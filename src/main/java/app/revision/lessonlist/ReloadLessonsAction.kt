/*
 * Retry callback that reloads the fragment's chapter lessons through its view model.
 */
package app.revision.lessonlist

class ReloadLessonsAction(private val fragment: LessonListFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getLessonList(fragment.chapterId)
    }
}
