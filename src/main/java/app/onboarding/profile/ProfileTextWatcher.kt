/*
 * Turns each edit of the phone field into the profile's selected type label, then clears the field
 * error and refreshes the submit button.
 */
package app.onboarding.profile

import com.garrino.education.community.R
import android.text.Editable
import android.text.TextWatcher

class ProfileTextWatcher(
    private val fragment: ProfileCompletionFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val input = s.toString()

        // For input made of the prefix followed by 0612, the prefix is removed, the leading 0 is
        // dropped and the prefix is put back in front of 612. Input without the prefix still gets
        // the prefix added, and blank input stores null.
        fragment.getCountryViewModel().profile?.statusRelatedProfileInfo?.selectedTypeLabel = if (input.isNotBlank()) {
            // Strip the prefix and leading zeros, then put the prefix back in front
            val value = input.removePrefix(
                "${fragment.getString(R.string.phone_prefix)}",
            ).asSequence().dropWhile { it == '0' }.joinToString(
                separator = "",
            )

            String.format("%s%s",
                "${fragment.getString(R.string.phone_prefix)}",
                value,
            )
        } else {
            null
        }
        fragment.binding?.inputLayout?.error = null
        fragment.updateSubmitButton()
    }
}
