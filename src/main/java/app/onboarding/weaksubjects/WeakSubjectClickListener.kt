/*
 * Toggles one subject chip on click: it flips the view's selected flag and makes the text bold or
 * normal to match. It adds or removes the subject id in the fragment's view model selection, then
 * enables the fragment's button only while that selection is non-empty.
 */
package app.onboarding.weaksubjects

import android.graphics.Typeface
import android.view.View
import app.binding.SingleTextInflatedBinding
import app.course.CategoryShort

class WeakSubjectClickListener(
    private val itemBinding: SingleTextInflatedBinding,
    private val owner: WeakSubjectsChoiceFragment,
    private val subject: CategoryShort,
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.isSelected = !view.isSelected
        itemBinding.textView.typeface =
            if (view.isSelected) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }

        if (view.isSelected) {
            owner.viewModel.selectedSubjectIds.add(subject.id)
        } else {
            owner.viewModel.selectedSubjectIds.remove(subject.id)
        }

        owner.binding?.button?.isEnabled = owner.viewModel.selectedSubjectIds.isNotEmpty()
    }

}
