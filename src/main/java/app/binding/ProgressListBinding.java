/*
 * Binds the progress_list layout: a ConstraintLayout root with an EmptyDataView, two ProgressBars,
 * a MaterialButton, a RecyclerView and a Toolbar, all required and found by ID. Each inflate
 * overload delegates to bind, which resolves the six IDs in a fixed order and throws a
 * NullPointerException naming the first one missing. The root is cast and the holder built only
 * after every lookup succeeds.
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

public final class ProgressListBinding {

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

    /**
     * A second ProgressBar under its own ID, separate from progressBar.
     */
    @NonNull
    public final ProgressBar secondProgressBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The two ProgressBar parameters share a type, so swapping progressBar and progressBar2 here
     * or in bind would still compile and wire each to the other's field.
     */
    public ProgressListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EmptyDataView emptyDataView,
            @NonNull ProgressBar progressBar,
            @NonNull MaterialButton button,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressBar2,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootView;
        this.emptyView = emptyDataView;
        this.progressBar = progressBar;
        this.button = button;
        this.recyclerView = recyclerView;
        this.secondProgressBar = progressBar2;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation lets a non-null parent supply layout params before the optional
        // attach below.
        View root = inflater.inflate(R.layout.progress_list, parent, false);
        if (attachToParent) {
            // NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressListBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // The order is emptyView, progressBar, button, recyclerView, secondProgressBar, toolbar,
        // and the first missing one is the only one reported.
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

            id = R.id.secondProgressBar;
            ProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (secondProgressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // secondProgressBar goes in the sixth slot, matching progressBar2; a root that is not
            // a ConstraintLayout throws ClassCastException here.
            return new ProgressListBinding((ConstraintLayout) rootView, emptyView, progressBar, button, recyclerView, secondProgressBar, toolbar);
        }
        // Example: a missing secondProgressBar gives a message ending in id/secondProgressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
