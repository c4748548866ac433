/*
 * Handles a pick from the suggestion dropdown by storing the picked value as the selected type
 * code and clearing the error styling, then it refreshes the submit button and moves focus.
 */
package app.onboarding.profile

import com.garrino.education.community.R
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat

class ProfileItemClickListener(
    private val fragment: ProfileCompletionFragment,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Looks the position up in the adapter's items as they stand now, so the stored value
        // matches the row that was tapped.
        val filteredItems = fragment.suggestionAdapter.items
        val selectedValue = filteredItems[position]
        fragment.getCountryViewModel().profile?.statusRelatedProfileInfo?.selectedTypeCode = selectedValue

        // Reset the dropdown background
        fragment.context?.let { context ->
            fragment.binding?.dropdown?.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_dropdown,
            )
        }

        // Hide the Error Label
        fragment.binding?.errorLabel?.visibility = View.GONE

        // Update Submit Button
        fragment.updateSubmitButton()
        fragment.focusFirstEmptyField()
    }
}
