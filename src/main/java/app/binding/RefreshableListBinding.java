/*
 * Binds the fragment_my_post layout: a ConstraintLayout root and ten views found by ID. These are
 * two TextViews, an EmptyDataView, a ScrollView, two MaterialButtons, a FloatingActionButton, a
 * RecyclerView, a SwipeRefreshLayout and a Toolbar. Both inflate overloads reach bind, which
 * resolves the ten IDs in a fixed order and throws a NullPointerException naming the first one
 * missing. Only when all ten resolve is the root cast and the holder built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RefreshableListBinding {

    /**
     * The root, returned by getRoot; the ten other fields are its descendants.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Set from R.id.firstButton through the constructor parameter named disconnectButton.
     */
    @NonNull
    public final MaterialButton firstButton;

    /**
     * Set from R.id.secondButton through the constructor parameter named editButton.
     */
    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final FloatingActionButton actionFab;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Positional, with two MaterialButton parameters side by side, so swapping firstButton and
     * secondButton in bind's call would compile and cross the two fields.
     */
    public RefreshableListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull EmptyDataView emptyDataView,
            @NonNull ScrollView scrollView,
            @NonNull MaterialButton disconnectButton,
            @NonNull MaterialButton editButton,
            @NonNull FloatingActionButton actionFab,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyView = emptyDataView;
        this.scrollView = scrollView;
        this.firstButton = disconnectButton;
        this.secondButton = editButton;
        this.actionFab = actionFab;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation; a non-null parent only supplies layout params before the optional
        // addView.
        View root = inflater.inflate(R.layout.fragment_my_post, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshableListBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Ten lookups run in order, so with both buttons missing the message names firstButton,
        // which is checked first.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.emptyView;
            EmptyDataView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.firstButton;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.actionFab;
            FloatingActionButton actionFab = ViewBindings.findChildViewById(rootView, id);
            if (actionFab == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // refreshLayout and recyclerView are separate lookups, so bind does not depend on how
            // the two are nested.
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all ten children were found.
            return new RefreshableListBinding((ConstraintLayout) rootView, titleText, subtitleText, emptyView, scrollView, firstButton, secondButton, actionFab, recyclerView, refreshLayout, toolbar);
        }
        // Example: a missing toolbar gives a message ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
