/*
 * Binds the sign-in password step. inflate creates the tree from R.layout.sign_in_password, and
 * bind looks up five views by ID, throwing with the resource name of the first one absent. The
 * constructor stores them and then fills two alias fields from fields it has already assigned. As
 * a result, the e-mail text and the sign-in button are each reachable under two names that refer
 * to one object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.api.digiAuth.view.PasswordEditText;
import com.garrino.education.community.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The sign-in password step: a LinearLayout root with the e-mail being signed in, the password
 * field, the sign-in button and the forgot-password button.
 */
public final class SignInPasswordBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Declared as TextView, so code reaching it through this field or through its emailEditText
     * alias gets no EditText methods.
     */
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    @NonNull
    public final PasswordEditText passwordEditText;
    @NonNull
    public final MaterialButton submitButton;
    /**
     * A plain Button, unlike the MaterialButton submit button; bind looks it up last.
     */
    @NonNull
    public final Button secondaryButton;
    /** The same view as emailText, under the name the sign-in click listener reads. */
    @NonNull
    public final TextView emailEditText;
    /** The same view as submitButton, under the name the forgot-password transition reads. */
    @NonNull
    public final MaterialButton signInButton;

    /**
     * The two alias fields are not parameters; the constructor fills them from emailText and
     * submitButton, so callers pass each view only once.
     */
    public SignInPasswordBinding(@NonNull LinearLayout rootLayout, @NonNull TextView emailText, @NonNull TextInputLayout passwordInputLayout, @NonNull PasswordEditText passwordEditText, @NonNull MaterialButton submitButton, @NonNull Button secondaryButton) {
        this.rootLayout = rootLayout;
        this.emailText = emailText;
        this.passwordInputLayout = passwordInputLayout;
        this.passwordEditText = passwordEditText;
        this.submitButton = submitButton;
        this.secondaryButton = secondaryButton;
        // These copies read fields assigned above and must stay after those assignments; moved
        // earlier, they would not compile.
        this.emailEditText = this.emailText;
        this.signInButton = this.submitButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SignInPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignInPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; the root is added to the parent below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.sign_in_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignInPasswordBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // Lookups run in this order, and the first null ends the block, so with several views
            // missing only the earliest one is reported.
            id = R.id.emailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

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

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The inflated root must be a LinearLayout; any other root throws ClassCastException
            // even after all five lookups succeed.
            return new SignInPasswordBinding((LinearLayout) rootView, emailText, passwordInputLayout, passwordEditText, submitButton, secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
