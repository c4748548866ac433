/*
 * Binds the registration password step. inflate creates the tree from R.layout.registration, and
 * bind fetches the password layout, its edit text, five RuleView instances and the submit button
 * by ID, in that order. The five rule views share one type, so their parameter positions alone
 * decide which rule field gets which view. After storing its arguments, the constructor copies
 * passwordEditText into the passwordEdit alias, so both names refer to one PasswordEditText.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.api.digiAuth.view.PasswordEditText;
import com.garrino.api.digiAuth.view.RuleView;
import com.garrino.education.community.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The registration password step: a LinearLayout root with the password field, the five password
 * rule chips and the register button.
 */
public final class RegistrationBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    @NonNull
    public final PasswordEditText passwordEditText;
    /**
     * All five rule fields share the RuleView type; which view lands in which field depends only
     * on the ID bind used and the argument position it was passed in.
     */
    @NonNull
    public final RuleView lengthRule;
    @NonNull
    public final RuleView uppercaseRule;
    @NonNull
    public final RuleView lowercaseRule;
    @NonNull
    public final RuleView digitRule;
    @NonNull
    public final RuleView specialCharRule;
    @NonNull
    public final MaterialButton submitButton;
    /** The same view as passwordEditText, under the name the register click listener reads. */
    @NonNull
    public final PasswordEditText passwordEdit;

    /**
     * Five consecutive RuleView parameters: swapping two of them compiles but binds rule views to
     * the wrong fields, so keep the order length, uppercase, lowercase, digit, special character.
     */
    public RegistrationBinding(@NonNull LinearLayout rootLayout, @NonNull TextInputLayout passwordInputLayout, @NonNull PasswordEditText passwordEditText, @NonNull RuleView lengthRule, @NonNull RuleView uppercaseRule, @NonNull RuleView lowercaseRule, @NonNull RuleView digitRule, @NonNull RuleView specialCharRule, @NonNull MaterialButton submitButton) {
        this.rootLayout = rootLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.passwordEditText = passwordEditText;
        this.lengthRule = lengthRule;
        this.uppercaseRule = uppercaseRule;
        this.lowercaseRule = lowercaseRule;
        this.digitRule = digitRule;
        this.specialCharRule = specialCharRule;
        this.submitButton = submitButton;
        // Assigned last, from the field set above; reading this.passwordEditText before its own
        // assignment would not compile, because the final field would not yet be definitely
        // assigned.
        this.passwordEdit = this.passwordEditText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, and the root is added to it only in the
        // step below, when attachToParent is true.
        View root = inflater.inflate(R.layout.registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // The first lookup that returns null ends the block, so when several views are missing
            // only the earliest in this order appears in the exception message.
            id = R.id.passwordInputLayout;
            TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayout == null) {
                break missingId;
            }

            id = R.id.passwordEditText;
            PasswordEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            // Each rule has its own ID, so a layout that drops one rule fails here with that
            // rule's resource name rather than producing a binding with fewer rules.
            id = R.id.lengthRule;
            RuleView lengthRule = ViewBindings.findChildViewById(rootView, id);
            if (lengthRule == null) {
                break missingId;
            }

            id = R.id.uppercaseRule;
            RuleView uppercaseRule = ViewBindings.findChildViewById(rootView, id);
            if (uppercaseRule == null) {
                break missingId;
            }

            id = R.id.lowercaseRule;
            RuleView lowercaseRule = ViewBindings.findChildViewById(rootView, id);
            if (lowercaseRule == null) {
                break missingId;
            }

            id = R.id.digitRule;
            RuleView digitRule = ViewBindings.findChildViewById(rootView, id);
            if (digitRule == null) {
                break missingId;
            }

            id = R.id.specialCharRule;
            RuleView specialCharRule = ViewBindings.findChildViewById(rootView, id);
            if (specialCharRule == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; any other root type throws
            // ClassCastException after all eight lookups succeed.
            return new RegistrationBinding((LinearLayout) rootView, passwordInputLayout, passwordEditText, lengthRule, uppercaseRule, lowercaseRule, digitRule, specialCharRule, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
