package app.onboarding.profile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.binding.EditFormBinding
import app.scholarship.ScholarshipProfile

// Names the form's shared listeners read.

/** The user's own details (e-mail, name, address, nationality): the profile itself. */
val ScholarshipProfile.mainProfileInfo: ScholarshipProfile
    get() = this

/** The name of the nationality picked in the form. */
val ScholarshipProfile.countryName: String?
    get() = nationalityInfo?.name

/** The layout holding the form's fields, inside the scroll view. */
val EditFormBinding.formContainer: ViewGroup
    get() = innerLayout

/**
 * The form's part of the shared ActionRunnable (its kind 1): scrolls to the end of the form and
 * closes the keyboard. The runnable's other kinds are library code (Firebase Performance, the
 * profile installer) that this build lacks.
 */
class FormEndRunnable(
    @JvmField val kind: Int,
    @JvmField val target: EditFormBinding,
) : Runnable {

    override fun run() {
        target.apply {
            val scroller = formContainer
            // formContainer must have at least one child, since with none getChildAt returns
            // null and reading last.left throws.
            val last = scroller.getChildAt(scroller.childCount - 1)
            // Scrolls to the last child's bottom edge so the end of the form is in view.
            scrollView.scrollTo(last.left, last.bottom)
            hideKeyboard(root)
        }
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
