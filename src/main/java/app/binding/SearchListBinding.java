/*
 * Binds the search_list layout: a LinearLayout root with an ImageView, an EmptyDataView, a
 * ProgressBar, a RecyclerView, an EditText and a Toolbar, all required and found by ID. Both
 * inflate overloads end in bind, which resolves the six IDs in a fixed order and throws a
 * NullPointerException naming the first one missing. The root is cast to LinearLayout only after
 * all six are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.EmptyDataView;

public final class SearchListBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A plain EditText found under R.id.searchEditText and passed in as editText.
     */
    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order matches bind's call; editText and emptyDataView become searchEditText and
     * emptyView.
     */
    public SearchListBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageView,
            @NonNull EmptyDataView emptyDataView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull EditText editText,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.emptyView = emptyDataView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchEditText = editText;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation, with any non-null parent used only for layout params before the
        // optional attach.
        View root = inflater.inflate(R.layout.search_list, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // The order is imageView, emptyView, progressBar, recyclerView, searchEditText, toolbar.
        // The first null stops the search, so one missing view hides any later ones.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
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

            id = R.id.searchEditText;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, only after all six
            // children resolved.
            return new SearchListBinding((LinearLayout) rootView, imageView, emptyView, progressBar, recyclerView, searchEditText, toolbar);
        }
        // Example: if searchEditText is absent, id still holds R.id.searchEditText and the message
        // ends in id/searchEditText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
