/*
 * Binds the toolbar_action layout, a LinearLayout root with a MaterialButton and a Toolbar found
 * by id. inflate builds the tree and passes it to bind, which checks actionButton first and
 * toolbar second and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.button.MaterialButton;

public final class ToolbarActionBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarActionBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton actionButton, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Detached inflate with no parent, so the root gets no parent layout params.
     */
    @NonNull
    public static ToolbarActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; the root is added below when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarActionBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // With both views missing, the error names actionButton, since the break happens
            // before toolbar is tried.
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the top view is not a LinearLayout.
            return new ToolbarActionBinding((LinearLayout) rootView, actionButton, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
