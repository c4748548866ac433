/*
 * Binds the popup_job_diploma_search layout: a ConstraintLayout root with an EmptyDataView, a
 * ProgressBar, a MaterialButton, a RecyclerView and a Toolbar, each required. Both inflate
 * overloads lead into bind, which resolves the five IDs in a fixed order and throws a
 * NullPointerException naming the first missing one. The root is cast only after all five are
 * found, and the holder's final fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.button.MaterialButton;

public final class ListWithButtonBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments line up with the field order; rootView and emptyDataView fill rootLayout and
     * emptyView.
     */
    public ListWithButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EmptyDataView emptyDataView,
            @NonNull ProgressBar progressBar,
            @NonNull MaterialButton button,
            @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootView;
        this.emptyView = emptyDataView;
        this.progressBar = progressBar;
        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root comes back unattached and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent lends layout params even though the root is attached only below.
        View root = inflater.inflate(R.layout.popup_job_diploma_search, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithButtonBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Lookup order is emptyView, progressBar, button, recyclerView, toolbar, and the first
        // null stops the rest.
        missingId: {
            id = R.id.emptyView;
            EmptyDataView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after every
            // child lookup passed.
            return new ListWithButtonBinding((ConstraintLayout) rootView, emptyView, progressBar, button, recyclerView, toolbar);
        }
        // Example: a missing button leaves id at R.id.button, so the message ends in id/button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
