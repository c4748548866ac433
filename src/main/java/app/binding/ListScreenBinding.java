/*
 * Binds the list screen: a LinearLayout root with a toolbar, an ImageView, a ProgressBar, a
 * RecyclerView and an EditText search field, also exposed as searchEditText. There are two
 * separate lookup paths. The one-argument inflate runs its own nested checks and also requires an
 * AppBarLayout with R.id.appBarLayout. bind, used by the three-argument inflate, does not check
 * for that view. The same layout can therefore pass one path and fail the other.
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
import com.google.android.material.appbar.AppBarLayout;

public final class ListScreenBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final EditText searchField;

    /** The search field, under the name the country search reads. */
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * searchField and searchEditText get the same argument, so they always refer to one EditText.
     */
    public ListScreenBinding(@NonNull LinearLayout rootLayout2, @NonNull ImageView imageView2, @NonNull ProgressBar progressBar2, @NonNull RecyclerView recyclerView2, @NonNull EditText searchField2, @NonNull Toolbar toolbar2) {
        this.rootLayout = rootLayout2;
        this.imageView = imageView2;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.searchField = searchField2;
        this.searchEditText = searchField2;
        this.toolbar = toolbar2;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_* attributes from the XML are not turned
        // into layout params here.
        View root = inflater.inflate(R.layout.list_screen, null, false);
        int id = R.id.appBarLayout;
        // The AppBarLayout only has to exist; it is not passed on, and the binding keeps no
        // reference to it.
        if (((AppBarLayout) ViewBindings.findChildViewById(root, R.id.appBarLayout)) != null) {
            id = R.id.imageView;
            // Each level sets id before its lookup. If the chain drops out at recyclerView, for
            // example, id is R.id.recyclerView when the exception is built below.
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, R.id.imageView);
            if (imageView2 != null) {
                id = R.id.progressBar;
                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
                if (progressBar2 != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerView);
                    if (recyclerView2 != null) {
                        id = R.id.searchField;
                        EditText searchField2 = (EditText) ViewBindings.findChildViewById(root, R.id.searchField);
                        if (searchField2 != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                            if (toolbar2 != null) {
                                // A root that is not a LinearLayout throws ClassCastException
                                // here, after all six checks pass.
                                return new ListScreenBinding((LinearLayout) root, imageView2, progressBar2, recyclerView2, searchField2, toolbar2);
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This overload skips the appBarLayout check, because bind does not look for it.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // This chain starts at imageView; a layout without an appBarLayout still binds here.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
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

            id = R.id.searchField;
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ListScreenBinding((LinearLayout) rootView, imageView, progressBar, recyclerView, searchField, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
