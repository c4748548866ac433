/*
 * Binds the recycler_screen layout, a ConstraintLayout root with five required children, two of
 * them ProgressBars. inflate builds the tree and passes it to bind. bind checks each ID in a fixed
 * order and throws naming the first missing view, so only a complete set reaches the constructor.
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

public final class RecyclerScreenBinding {
    @NonNull
    public final EmptyDataView emptyView;

    /**
     * loadingIndicator and progressBar are both ProgressBars, so only their IDs and argument
     * positions tell them apart.
     */
    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters follow bind's order: progressBar third, loadingIndicator fifth. Swapping those
     * two compiles and silently crosses the fields.
     */
    public RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyDataView emptyView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull ProgressBar loadingIndicator,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.loadingIndicator = loadingIndicator;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; a true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerScreenBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.emptyView;
            // findChildViewById searches the subtrees of the root's children, never the root
            // itself. The EmptyDataView cast is applied at this assignment.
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

            id = R.id.loadingIndicator;
            // Checked after the RecyclerView, so a layout missing both reports the RecyclerView
            // first.
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout comes only after all five lookups succeed.
            return new RecyclerScreenBinding((ConstraintLayout) rootView, emptyView, progressBar, recyclerView, loadingIndicator, toolbar);
        }
        // Example: if loadingIndicator is missing, id holds R.id.loadingIndicator, and the three
        // views found before it are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
