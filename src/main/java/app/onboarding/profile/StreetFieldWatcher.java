/*
 * Copies the street field's text into the view model's profile after each edit, then has the
 * fragment refresh its submit button so the button judges the latest street.
 */
package app.onboarding.profile;

import android.text.Editable;
import android.text.TextWatcher;

import app.scholarship.ScholarshipProfile;

public final class StreetFieldWatcher implements TextWatcher {
    public final ProfileCompletionFragment fragment;

    public StreetFieldWatcher(ProfileCompletionFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override public void afterTextChanged(Editable editable) {
        ScholarshipProfile scholarshipProfile = this.fragment.getCountryViewModel().profile;
        if (scholarshipProfile != null) {
            // With no profile the text is dropped, but the button is still refreshed.
            scholarshipProfile.street = String.valueOf(editable);
        }
        this.fragment.updateSubmitButton();
    }
}
