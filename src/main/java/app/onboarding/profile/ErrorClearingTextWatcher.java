/*
 * Copies the city field into the profile held by the fragment's view model, clears any error on
 * the city layout, then asks the fragment to re-check its submit button.
 */
package app.onboarding.profile;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.EditFormBinding;
import app.scholarship.ScholarshipProfile;

public final class ErrorClearingTextWatcher implements TextWatcher {
    public final ProfileCompletionFragment fragment;

    public ErrorClearingTextWatcher(ProfileCompletionFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override public void afterTextChanged(Editable editable) {
        ScholarshipProfile scholarshipProfile = this.fragment.getCountryViewModel().profile;
        if (scholarshipProfile != null) {
            // When the view model has no profile yet, the text is not stored, but the error
            // clearing and the button update below still run.
            scholarshipProfile.city = String.valueOf(editable);
        }
        EditFormBinding editFormBinding = this.fragment.binding;
        TextInputLayout textInputLayout = editFormBinding != null ? editFormBinding.cityInputLayout : null;
        if (textInputLayout != null) {
            textInputLayout.setError(null);
        }
        // Runs last so the button sees the city value just stored.
        this.fragment.updateSubmitButton();
    }
}
