/*
 * Binds the input_form layout, a MaterialCardView root holding submit and cancel buttons, a
 * TextInputLayout, a TextInputEditText and a message TextView. inflate creates the tree and
 * delegates to bind, which looks up the five children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The binding only holds references;
 * reading or validating the input is left to its users.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final Button submitButton;
    /**
     * Bound by its own id, separately from inputLayout, so code can read or set its text without
     * going through the layout.
     */
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final Button cancelButton;

    public InputFormBinding(@NonNull MaterialCardView cardView, @NonNull Button submitButton, @NonNull TextInputEditText inputField, @NonNull TextView messageText, @NonNull TextInputLayout inputLayout, @NonNull Button cancelButton) {
        this.cardView = cardView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.messageText = messageText;
        this.inputLayout = inputLayout;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return cardView;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the root is added below just when attachToParent is
        // true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // With both buttons missing, the error names submitButton, since it is looked up first
            // and cancelButton last.
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.inputField;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // MaterialCardView.
            return new InputFormBinding((MaterialCardView) rootView, submitButton, inputField, messageText, inputLayout, cancelButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
