/*
 * Holds the forgot-password layout's views after inflation. inflate creates the tree from
 * R.layout.forgot_password and passes its root to bind, which finds the input layout, its edit
 * text and the button by ID, in that order. The constructor also fills two alias fields, so each
 * e-mail view is reachable under two names. Both names refer to one view object, so text or an
 * error set through either lands on the same widget.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The forgot-password screen: a LinearLayout root with the e-mail field and the send button.
 */
public final class ForgotPasswordBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final MaterialButton submitButton;
    /** The same view as emailEditText, under the name the submit click listener reads. */
    @NonNull
    public final TextInputEditText emailInput;
    /** The same view as emailInputLayout, under the name the submit click listener reads. */
    @NonNull
    public final TextInputLayout emailLayout;

    public ForgotPasswordBinding(@NonNull LinearLayout rootLayout, @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText emailEditText, @NonNull MaterialButton submitButton) {
        this.rootLayout = rootLayout;
        this.emailInputLayout = emailInputLayout;
        this.emailEditText = emailEditText;
        this.submitButton = submitButton;
        // These copies read fields assigned above, so they must stay after those assignments; the
        // aliases are not parameters, so callers pass each view only once.
        this.emailInput = this.emailEditText;
        this.emailLayout = this.emailInputLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it below, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgotPasswordBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // The first lookup that returns null ends the block, so when several views are missing
            // only the earliest in this order is named in the exception.
            id = R.id.emailInputLayout;
            TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The inflated root must be a LinearLayout for this cast to succeed; otherwise
            // ClassCastException is thrown after all three lookups pass.
            return new ForgotPasswordBinding((LinearLayout) rootView, emailInputLayout, emailEditText, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
