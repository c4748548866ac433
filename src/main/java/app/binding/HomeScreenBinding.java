/*
 * Binds the home screen: a ConstraintLayout root with a title, a subtitle, an EmptyDataView, a
 * floating action button, a RecyclerView, a SwipeRefreshLayout and two nested bindings.
 * headerBinding is a HeaderBinding that bind builds from the R.id.headerBinding view. header is a
 * FeedFilterHeaderBinding that the constructor builds from R.id.header. The order of calls is
 * inflate, then bind's lookups, then the constructor, so an exception from a nested bind comes out
 * of HomeScreenBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HomeScreenBinding {
    @NonNull
    public final EmptyDataView emptyDataView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final HeaderBinding headerBinding;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /** The feed's filter header (the include with id header). */
    @NonNull
    public final FeedFilterHeaderBinding header;

    public HomeScreenBinding(@NonNull ConstraintLayout rootLayout2, @NonNull TextView titleView2, @NonNull TextView subtitleView2, @NonNull EmptyDataView emptyDataView2, @NonNull FloatingActionButton fab2, @NonNull HeaderBinding headerBinding2, @NonNull RecyclerView recyclerView2, @NonNull SwipeRefreshLayout swipeRefreshLayout2) {
        this.rootLayout = rootLayout2;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.emptyDataView = emptyDataView2;
        this.fab = fab2;
        this.headerBinding = headerBinding2;
        this.recyclerView = recyclerView2;
        this.swipeRefreshLayout = swipeRefreshLayout2;
        // Unlike the other fields, header is found with findViewById on the root, which also
        // matches the root itself, and bind's missing-view chain never checks it. Any code calling
        // this constructor directly also triggers this lookup.
        this.header = FeedFilterHeaderBinding.bind(rootLayout2.findViewById(R.id.header));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the ConstraintLayout itself is bound, with layout params from
        // parent when one is given.
        View root = inflater.inflate(R.layout.home_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeScreenBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // The headerBinding include also holds a titleView, since HeaderBinding requires one.
            // The lookup returns the first match while walking rootView's children in order, so
            // the order of children in home_screen decides which TextView is bound here.
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.emptyDataView;
            EmptyDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
            if (emptyDataView == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.headerBinding;
            // Fetched as a plain View because it is only handed to HeaderBinding.bind. That call
            // throws its own exception if the include has no titleView or is not a LinearLayout.
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            HeaderBinding binding_headerBinding = HeaderBinding.bind(headerBinding);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root cast comes last, after every lookup and the nested HeaderBinding.bind have
            // succeeded.
            return new HomeScreenBinding((ConstraintLayout) rootView, titleView, subtitleView, emptyDataView, fab, binding_headerBinding, recyclerView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
