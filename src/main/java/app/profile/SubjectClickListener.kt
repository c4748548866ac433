/*
 * Toggles a subject chip on each click. It flips the view's selected state, bolds the text only
 * while selected, and adds or removes the subject id in the fragment's view model set.
 */
package app.profile

import android.graphics.Typeface
import android.view.View
import app.binding.SingleTextInflatedBinding
import app.course.CategoryShort

class SubjectClickListener(
    private val itemBinding: SingleTextInflatedBinding,
    private val fragment: WeakSubjectsFragment,
    private val subject: CategoryShort,
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.isSelected = !view.isSelected
        itemBinding.textView.typeface = when {
            view.isSelected -> Typeface.DEFAULT_BOLD
            else -> Typeface.DEFAULT
        }

        // The state is read after the flip, so the first click on an unselected chip adds the id.
        when (view.isSelected) {
            true -> fragment.viewModel.selectedSubjectIds.add(subject.id)
            else -> fragment.viewModel.selectedSubjectIds.remove(subject.id)
        }
    }
}
