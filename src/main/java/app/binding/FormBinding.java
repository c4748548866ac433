/*
 * Binds the form card, a MaterialCardView root holding a ScrollView, a TextInputLayout, a Spinner,
 * a ProgressBar and submit and cancel buttons. Both inflate overloads lead to bind, which resolves
 * the six children in one fixed order and stops at the first one absent. The binding only holds
 * references and adds no behaviour of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final Button submitButton;

    /**
     * After the root, the parameters follow bind's lookup order: submit, scroll, input, spinner,
     * progress, cancel. submitButton2 and cancelButton2 share the Button type, so swapping them
     * still compiles and silently exchanges the two buttons.
     */
    public FormBinding(@NonNull MaterialCardView rootView, @NonNull Button submitButton2, @NonNull ScrollView scrollView2, @NonNull TextInputLayout inputLayout2, @NonNull Spinner spinner2, @NonNull ProgressBar progressBar2, @NonNull Button cancelButton2) {
        this.rootView = rootView;
        this.submitButton = submitButton2;
        this.scrollView = scrollView2;
        this.inputLayout = inputLayout2;
        this.spinner = spinner2;
        this.progressBar = progressBar2;
        this.cancelButton = cancelButton2;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The card is inflated unattached so it takes layout params from parent, and the card
        // itself, not parent, is what bind receives.
        View root = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Example: with submitButton and scrollView present but no inputLayout, id holds
        // R.id.inputLayout when the break fires. The exception names that entry and none of the
        // later IDs.
        missingId: {
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // A root that is not a MaterialCardView passes all six lookups and then throws
            // ClassCastException here.
            return new FormBinding((MaterialCardView) rootView, submitButton, scrollView, inputLayout, spinner, progressBar, cancelButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
