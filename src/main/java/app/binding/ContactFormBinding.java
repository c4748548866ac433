/*
 * Holds direct references to the views of the contact form layout, so callers read them as fields
 * instead of searching by ID. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up fifteen views in a fixed order, from toolbar to progressBar. If all are
 * found it builds the binding; otherwise it throws, naming the first ID it could not find. Four
 * input layouts are stored twice, once under their own name and once under an alias, so both names
 * lead to the same TextInputLayout objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The partner contact form: first name, last name, email and phone inputs, plus a fourth input,
 * a title and a message that only the teacher form shows. Each edit text sits in its input
 * layout, which shows its error.
 */
public final class ContactFormBinding {
    /**
     * The view bind received, kept private and exposed only through getRoot. bind casts it to
     * LinearLayout, so a root of any other type fails with ClassCastException before a binding
     * exists.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextInputLayout firstNameInputLayout;

    @NonNull
    public final TextInputEditText firstNameEditText;

    @NonNull
    public final TextInputLayout lastNameInputLayout;

    @NonNull
    public final TextInputEditText lastNameEditText;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final TextInputEditText emailEditText;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    @NonNull
    public final TextInputEditText phoneEditText;

    /**
     * fourthInputLayout and fourthInput are looked up like every other field, so any layout bound
     * here must contain both, or bind throws.
     */
    @NonNull
    public final TextInputLayout fourthInputLayout;

    @NonNull
    public final TextInputEditText fourthInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ProgressBar progressBar;

    /*
     * The same field layouts under the names that the form's error-clearing watchers
     * (app.contactform.*ErrorClearingWatcher) read: the first name's as subjectLayout, the
     * phone's as contentLayout.
     */
    @NonNull
    public final TextInputLayout subjectLayout;

    /**
     * lastNameLayout and emailLayout repeat views already held above. They are filled in the
     * constructor and have no lookup of their own in bind.
     */
    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout contentLayout;

    /**
     * Takes only the looked-up views. The four alias fields are derived from the layout parameters
     * here, and all fields are final, so an alias can never point at a different view than its
     * original.
     */
    public ContactFormBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextInputLayout firstNameInputLayout, @NonNull TextInputEditText firstNameEditText, @NonNull TextInputLayout lastNameInputLayout, @NonNull TextInputEditText lastNameEditText, @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout phoneInputLayout, @NonNull TextInputEditText phoneEditText, @NonNull TextInputLayout fourthInputLayout, @NonNull TextInputEditText fourthInput, @NonNull Button submitButton, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.firstNameInputLayout = firstNameInputLayout;
        this.firstNameEditText = firstNameEditText;
        this.lastNameInputLayout = lastNameInputLayout;
        this.lastNameEditText = lastNameEditText;
        this.emailInputLayout = emailInputLayout;
        this.emailEditText = emailEditText;
        this.phoneInputLayout = phoneInputLayout;
        this.phoneEditText = phoneEditText;
        this.fourthInputLayout = fourthInputLayout;
        this.fourthInput = fourthInput;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        // Assigning a field copies the reference, not the view. An error set through subjectLayout
        // therefore appears on the first-name field, and one set through contentLayout appears on
        // the phone field.
        this.subjectLayout = firstNameInputLayout;
        this.lastNameLayout = lastNameInputLayout;
        this.emailLayout = emailInputLayout;
        this.contentLayout = phoneInputLayout;
    }

    /**
     * Returns the same LinearLayout on every call. When inflate did not attach it, this is the
     * view a caller must add to a hierarchy.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_* attributes are not turned into layout parameters,
     * and the root stays detached until the caller adds it.
     */
    @NonNull
    public static ContactFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true, addView is called on
     * parent, and a null parent throws NullPointerException.
     */
    @NonNull
    public static ContactFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters and the returned view
        // is the form's own root. The addView below is the only place it gets attached.
        View root = inflater.inflate(R.layout.contact_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of the contact_form layout. The first lookup that returns null leaves the
     * block through the break, and no later view is searched.
     */
    @NonNull
    public static ContactFormBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // The labelled block exists only so that a failed lookup can jump past the return to the
        // shared throw; the block's last statement returns, so no other path reaches the code
        // after it.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.firstNameInputLayout;
            TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInputLayout == null) {
                break missingId;
            }

            id = R.id.firstNameEditText;
            TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEditText == null) {
                break missingId;
            }

            id = R.id.lastNameInputLayout;
            TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInputLayout == null) {
                break missingId;
            }

            id = R.id.lastNameEditText;
            TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (lastNameEditText == null) {
                break missingId;
            }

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

            id = R.id.phoneInputLayout;
            TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneInputLayout == null) {
                break missingId;
            }

            id = R.id.phoneEditText;
            TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.fourthInputLayout;
            TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthInputLayout == null) {
                break missingId;
            }

            id = R.id.fourthInput;
            TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. Many neighbouring arguments share a
            // type (the TextInputLayout and TextInputEditText pairs), so a swapped order would
            // still compile and bind the wrong field.
            return new ContactFormBinding((LinearLayout) rootView, toolbar, titleText, messageText, firstNameInputLayout, firstNameEditText, lastNameInputLayout, lastNameEditText, emailInputLayout, emailEditText, phoneInputLayout, phoneEditText, fourthInputLayout, fourthInput, submitButton, progressBar);
        }
        // getResourceName turns the numeric ID into its full resource name, ending in id/ plus the
        // view name, e.g. id/phoneEditText. When several views are missing, only the first in
        // lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
