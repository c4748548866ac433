/*
 * Binds the list_toolbar layout, a LinearLayout root with an app bar, a RecyclerView, a title and
 * a toolbar, all required. inflate builds the tree and passes it to bind. bind checks each ID in a
 * fixed order and either constructs the binding or throws naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ListToolbarBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters follow bind's lookup order, and each has a distinct type, so a swapped pair fails
     * to compile.
     */
    public ListToolbarBinding(@NonNull LinearLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind works on a standalone tree; a true flag then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListToolbarBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.appBar;
            // findChildViewById searches the subtrees of the root's children. The AppBarLayout
            // cast is applied at this assignment.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The RecyclerView is found wherever it sits below the root, so nesting it in another
            // layout does not break the lookup.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The AndroidX Toolbar is required; a platform Toolbar at this ID throws
            // ClassCastException.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast to LinearLayout comes only after all four children are found.
            return new ListToolbarBinding((LinearLayout) rootView, appBar, recyclerView, titleText, toolbar);
        }
        // Example: if the title is missing, id holds R.id.titleText, and the app bar and list
        // found earlier are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
