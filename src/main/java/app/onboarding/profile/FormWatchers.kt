package app.onboarding.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.EditFormBinding

/*
 * The form's field watchers under the names the form registers them by. The first commit's
 * watchers of this package show a field's label (their "clear icon") while the field holds text
 * and is shown, and copy the name and postal code fields into the profile; the mobile number's
 * field is ProfileTextWatcher's.
 */
typealias EmailSyncWatcher = EmailClearIconWatcher
typealias CountryVisibilityWatcher = NationalityClearIconWatcher
typealias LevelVisibilityWatcher = GraduationYearClearIconWatcher
typealias GradeVisibilityWatcher = DegreeClearIconWatcher
typealias SpecialitiesVisibilityWatcher = MajorClearIconWatcher
typealias EstablishmentVisibilityWatcher = UniversityClearIconWatcher
typealias DropdownVisibilityWatcher = SchoolClearIconWatcher
typealias StreetSyncWatcher = StreetFieldWatcher
typealias AddressTextWatcher = ProfileTextWatcher

/**
 * Shows a field's label above it only while the field holds text and is shown, as the watchers
 * above do, for the fields that have none of their own.
 */
open class LabelVisibilityWatcher(
    private val fragment: ProfileCompletionFragment,
    private val label: (EditFormBinding) -> View,
    private val field: (EditFormBinding) -> View,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        fragment.binding?.let {
            label(it).visibility = if (s.isNullOrEmpty() || field(it).visibility != View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}

class StatusVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.statusLabel }, { it.statusText })
class DomainVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.domainLabel }, { it.domainText })
class SectorsVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.sectorsLabel }, { it.sectorsText })
class DiplomaVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.diplomaLabel }, { it.diplomaText })

/** Loads the profile again after a failed load: the form's FormInvokeAction. */
class RetryAction(private val fragment: ProfileCompletionFragment) : () -> Unit {
    override fun invoke() {
        FormInvokeAction(fragment).invoke()
    }
}
