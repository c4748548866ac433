/*
 * Passes the search text to the profile view model's suggestion search on every onTextChanged
 * call, and the other two callbacks do nothing.
 */
package app.onboarding.profile

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(
    private val fragment: ProfileCompletionFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.profileViewModel.searchSuggestionAt(query = s.toString())
    }
    override fun afterTextChanged(s: Editable?) = Unit
}
