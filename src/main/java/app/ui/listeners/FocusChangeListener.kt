
/*
 * Reacts to focus changes by kind: kind 0 keeps a dropdown controller's focus flag and end icon in
 * step with its edit text, and any other kind checks the country picker of a
 * ProfileCompletionFragment when focus leaves it.
 */
package app.ui.listeners

import android.view.View
import androidx.core.content.ContextCompat
import com.garrino.education.community.R
import app.onboarding.profile.ProfileCompletionFragment
import app.onboarding.profile.countryName
import app.onboarding.profile.errorLabel
import app.onboarding.profile.mainProfileInfo
import app.ui4.showKeyboard

/** Focus handler whose action on [target] is chosen by [kind]. */
class FocusChangeListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val box = target as DropdownController
                box.editTextHasFocus = hasFocus
                box.refreshIconState()
                // Losing focus also unchecks the end icon and clears the popup dirty flag, so a
                // popup closed by focus loss starts clean next time.
                if (!hasFocus) {
                    box.setEndIconChecked(false)
                    box.dropdownPopupDirty = false
                }
            }
            else -> {
                (target as ProfileCompletionFragment).let {
                    val binding = it.binding
                    val picker = binding?.dropdown
                    if (hasFocus) {
                        view.showKeyboard()
                        // This return leaves onFocusChange entirely, so gaining focus only shows
                        // the keyboard and skips the check below.
                        return
                    }
                    if (picker?.text.isNullOrEmpty()) return@let
                    // Text that no longer matches the saved country is cleared and flagged
                    val saved = it.getCountryViewModel().data?.run { mainProfileInfo.countryName }
                    val shown = picker?.text?.toString()
                    // For example, a saved Kenya with Ken typed clears the field and shows the
                    // error. A missing saved value against any non-empty text also counts as a
                    // mismatch.
                    if (saved != shown) {
                        picker?.setText(null)
                        it.context?.let { context ->
                            picker?.background = ContextCompat.getDrawable(context, R.drawable.spinner_error)
                        }
                        binding?.errorLabel?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
