/*
 * Binds the search_list_2 layout, a ConstraintLayout root with a search icon, a search bar
 * LinearLayout, an EditText, an empty-state view, a progress bar, a RecyclerView and a Toolbar.
 * inflate builds the tree and delegates to bind, which resolves the seven by id in a fixed order
 * and throws a NullPointerException naming the first missing one. Nothing here connects the input
 * to the list; the binding only hands out references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.EmptyDataView;

public final class SearchListBinding2 {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView searchIcon;
    /**
     * The search bar container, a LinearLayout found by its own id; searchInput and searchIcon are
     * looked up separately, not through it.
     */
    @NonNull
    public final LinearLayout searchBar;
    @NonNull
    public final EmptyDataView emptyView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A plain EditText; the binding attaches no text listener to it.
     */
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final Toolbar toolbar;

    public SearchListBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ImageView searchIcon, @NonNull LinearLayout searchBar, @NonNull EmptyDataView emptyView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull EditText searchInput, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.searchIcon = searchIcon;
        this.searchBar = searchBar;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflate(inflater, null, false): no parent layout params and no attach.
     */
    @NonNull
    public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only; attaching happens below when attachToParent is true
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.search_list_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding2 bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // The first null lookup decides the error: searchIcon and toolbar missing together
            // report searchIcon.
            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.searchBar;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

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

            // Looked up after recyclerView, so a tree missing both the list and the input reports
            // recyclerView.
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new SearchListBinding2((ConstraintLayout) rootView, searchIcon, searchBar, emptyView, progressBar, recyclerView, searchInput, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
