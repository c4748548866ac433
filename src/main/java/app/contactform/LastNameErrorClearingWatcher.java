/*
 * Clears the last-name field's error message once the user edits that field, so an old validation
 * error on the activity's binding goes away. Only afterTextChanged does any work.
 */
package app.contactform;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrino.education.community.brinotec.BrinoTecContactFormActivity;

public final class LastNameErrorClearingWatcher implements TextWatcher {
    public final BrinoTecContactFormActivity activity;

    public LastNameErrorClearingWatcher(BrinoTecContactFormActivity brinoTecContactFormActivity) {
        this.activity = brinoTecContactFormActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Setting null removes the error text. This runs after every edit, even when no error is
        // shown.
        this.activity.getBinding().lastNameLayout.setError(null);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
