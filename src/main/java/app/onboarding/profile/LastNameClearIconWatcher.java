/*
 * Keeps the last-name field's clear icon in step with its text: after each edit the icon shows
 * only while the field has text and the last-name input is visible, both read from the fragment's
 * current binding.
 */
package app.onboarding.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.binding.EditFormBinding;

public final class LastNameClearIconWatcher implements TextWatcher {
    public final ProfileCompletionFragment fragment;

    public LastNameClearIconWatcher(ProfileCompletionFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override public void afterTextChanged(Editable editable) {
        ProfileCompletionFragment profileCompletionFragment = this.fragment;
        EditFormBinding editFormBinding = profileCompletionFragment.binding;
        View view = editFormBinding != null ? editFormBinding.lastNameClearIcon : null;
        if (view != null) {
            // The binding is fetched again before the input checks. Non-empty text with a visible
            // input gives 0 (VISIBLE), and every other case gives 8 (GONE).
            view.setVisibility((String.valueOf(editable).length() == 0 || (editFormBinding = this.fragment.binding) == null || editFormBinding.lastNameInput == null || editFormBinding.lastNameInput.getVisibility() != 0) ? 8 : 0);
        }
    }
}
