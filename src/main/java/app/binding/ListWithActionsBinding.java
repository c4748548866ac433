/*
 * Binds the fragment_responses layout into a holder of ten views. These are the ConstraintLayout
 * root plus two TextViews, an EmptyDataView, a MaterialButton, a ScrollView, a
 * FloatingActionButton, a RecyclerView, a SwipeRefreshLayout and a Toolbar. Every inflate path
 * ends in bind, which resolves nine IDs in a fixed order and throws a NullPointerException naming
 * the first one missing. Only when all nine exist is the root cast and the holder built.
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

public final class ListWithActionsBinding {

    /**
     * The layout root, returned by getRoot; the other nine fields are its descendants.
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
    public final MaterialButton button;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final FloatingActionButton actionFab;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * It is found by its own ID like the rest, so bind does not depend on how the RecyclerView and
     * refresh layout are nested.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters arrive in the same order bind passes them; only rootView and emptyDataView are
     * renamed, to rootLayout and emptyView.
     */
    public ListWithActionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull EmptyDataView emptyDataView,
            @NonNull MaterialButton button,
            @NonNull ScrollView scrollView,
            @NonNull FloatingActionButton actionFab,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyView = emptyDataView;
        this.button = button;
        this.scrollView = scrollView;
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
    public static ListWithActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent, layout params come from it even though attaching waits for the next step.
        View root = inflater.inflate(R.layout.fragment_responses, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithActionsBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Nine lookups run in the order below; with scrollView and toolbar both missing, the
        // message names scrollView, the earlier one.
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

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            // The root cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException, not the missing-view error.
            return new ListWithActionsBinding((ConstraintLayout) rootView, titleText, subtitleText, emptyView, button, scrollView, actionFab, recyclerView, refreshLayout, toolbar);
        }
        // The name ends in id/ and the resource entry, for example id/refreshLayout when the
        // SwipeRefreshLayout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
