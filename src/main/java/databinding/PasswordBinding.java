/*
 * Binds the first sign-in step, whose root is a ScrollView and whose content is an inner
 * LinearLayout found by ID. inflate creates the tree from R.layout.password, and bind looks up six
 * views, throwing with the missing view's resource name on the first absent one. Three getters
 * return the e-mail field, its layout and the continue button under other names. They hand back
 * the same objects as the public fields, so both access paths act on one widget.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The first sign-in step: a ScrollView root around a LinearLayout with the e-mail field, the
 * (hidden unless shown) consent switch with its hint, and the continue button.
 */
public final class PasswordBinding {
    /**
     * The tree's root and the value of getRoot: the scrolling container rather than the
     * LinearLayout inside it.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * Not the root: bind finds it by ID as a descendant of the ScrollView, and it is the last view
     * looked up.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final SwitchMaterial toggleSwitch;
    @NonNull
    public final TextView toggleHint;

    /**
     * Parameter order differs from bind's lookup order: the ScrollView and the inner layout come
     * first here, although bind finds the inner layout last.
     */
    public PasswordBinding(@NonNull ScrollView scrollView, @NonNull LinearLayout rootLayout, @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText emailEditText, @NonNull MaterialButton submitButton, @NonNull SwitchMaterial toggleSwitch, @NonNull TextView toggleHint) {
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
        this.emailInputLayout = emailInputLayout;
        this.emailEditText = emailEditText;
        this.submitButton = submitButton;
        this.toggleSwitch = toggleSwitch;
        this.toggleHint = toggleHint;
    }

    @NonNull
    public ScrollView getRoot() {
        return scrollView;
    }

    /** The e-mail field under the name the shared click listeners use. */
    @NonNull
    public TextInputEditText getEmailInput() {
        return emailEditText;
    }

    /** The e-mail field's layout (it carries the error) under the listeners' name. */
    @NonNull
    public TextInputLayout getInputLayout() {
        return emailInputLayout;
    }

    /** The continue button under the listeners' name. */
    @NonNull
    public MaterialButton getButton() {
        return submitButton;
    }

    @NonNull
    public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root layout params from it, while attaching is decided
        // separately by attachToParent below.
        View root = inflater.inflate(R.layout.password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // The first null lookup ends the block; because the inner rootLayout is checked last,
            // a layout missing both an e-mail view and the inner LinearLayout reports the e-mail
            // view.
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

            // The switch and its hint are required here like the other views, so a layout without
            // them fails in bind even when they would stay hidden on screen.
            id = R.id.toggleSwitch;
            SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.toggleHint;
            TextView toggleHint = ViewBindings.findChildViewById(rootView, id);
            if (toggleHint == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ScrollView; any other root throws
            // ClassCastException after all six lookups succeed.
            return new PasswordBinding((ScrollView) rootView, rootLayout, emailInputLayout, emailEditText, submitButton, toggleSwitch, toggleHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
