package app.onboarding.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.EditFormBinding

/**
 * Shows a field's label above it only while the field holds text.
 */
open class LabelVisibilityWatcher(
    private val fragment: ProfileCompletionFragment,
    private val label: (EditFormBinding) -> View,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        fragment.binding?.let { label(it).visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE }
    }
}

class CountryVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.countryLabel })
class StatusVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.statusLabel })
class LevelVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.levelLabel })
class GradeVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.gradeLabel })
class SpecialitiesVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.specialitiesLabel })
class DomainVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.domainLabel })
class SectorsVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.sectorsLabel })
class EstablishmentVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.establishmentLabel })
class DiplomaVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.diplomaLabel })
class DropdownVisibilityWatcher(fragment: ProfileCompletionFragment) : LabelVisibilityWatcher(fragment, { it.dropdownLabel })

/**
 * Copies each edit of a text field into the profile, then re-checks the submit button.
 */
open class ProfileFieldWatcher(
    private val fragment: ProfileCompletionFragment,
    private val store: (app.scholarship.ScholarshipProfile, String) -> Unit,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        fragment.getCountryViewModel().profile?.let { store(it, s.toString()) }
        fragment.updateSubmitButton()
    }
}

/** The email is the account's own and is not edited here: only the submit button is re-checked. */
class EmailSyncWatcher(fragment: ProfileCompletionFragment) : ProfileFieldWatcher(fragment, { _, _ -> })
class StreetSyncWatcher(fragment: ProfileCompletionFragment) : ProfileFieldWatcher(fragment, { profile, text -> profile.street = text })
class AddressTextWatcher(fragment: ProfileCompletionFragment) : ProfileFieldWatcher(fragment, { profile, text -> profile.postcode = text })

/** Loads the profile again after a failed load. */
class RetryAction(private val fragment: ProfileCompletionFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.getCountryViewModel()
        viewModel.load(FormTask(viewModel, null), app.form.FormCallback(1, viewModel))
    }
}

