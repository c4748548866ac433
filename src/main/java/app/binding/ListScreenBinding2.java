/*
 * Binds the list_screen_2 layout: a ConstraintLayout root holding an EmptyDataView, a ProgressBar,
 * a RecyclerView and a Toolbar, all required and found by ID. inflate always hands its root to
 * bind, which resolves the four IDs in a fixed order. It stops at the first one missing with a
 * NullPointerException that names it, and casts the root only after all are found. The fields are
 * final, so a binding never changes which views it points at.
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

public final class ListScreenBinding2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Names differ from the fields only for rootView and emptyDataView, which fill rootLayout and
     * emptyView.
     */
    public ListScreenBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull EmptyDataView emptyDataView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootView;
        this.emptyView = emptyDataView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the same root is returned whether or not it is attached below.
        View root = inflater.inflate(R.layout.list_screen_2, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // The checks run emptyView, progressBar, recyclerView, toolbar, so with both progressBar
        // and toolbar missing only progressBar is reported.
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

            // ClassCastException here if the root is not a ConstraintLayout, raised only once all
            // four children resolved.
            return new ListScreenBinding2((ConstraintLayout) rootView, emptyView, progressBar, recyclerView, toolbar);
        }
        // getResourceName gives the package:type/entry form, so a message ends in id/toolbar when
        // the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
