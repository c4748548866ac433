/*
 * Binds the app_bar_list layout, a LinearLayout root holding an app bar, two buttons, a progress
 * bar, a list, a toolbar and a footer layout. inflate builds the tree and passes it to bind, which
 * resolves the seven children by id in declaration order and throws on the first one absent.
 * Beyond holding references, the binding offers a loading flag that is stored nowhere but in the
 * progress bar's visibility. isLoading and setLoading therefore read and write the same view
 * state, and any other code that changes that visibility changes the flag too.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class AppBarListBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button button;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout footerLayout;

    public AppBarListBinding(@NonNull LinearLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull Button button, @NonNull MaterialButton actionButton, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.button = button;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /** The screen's loading flag, as its listeners set it: the progress bar shows while it is on. */
    public boolean isLoading() {
        return progressBar.getVisibility() == View.VISIBLE;
    }

    /**
     * Sets VISIBLE when true and GONE when false; GONE also drops the bar from layout, unlike
     * INVISIBLE. isLoading tests only for VISIBLE, so a bar set INVISIBLE elsewhere reads as not
     * loading.
     */
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @NonNull
    public static AppBarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because parent only supplies layout params
        // here; the flag below decides whether the root is added, and a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.app_bar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarListBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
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

            // footerLayout is the last lookup, so a missing footer is reported only when all six
            // earlier views exist; for a tree lacking both button and footer, the message names
            // button.
            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The root itself is not searched for but cast to LinearLayout, which throws
            // ClassCastException if the layout's top view is of another type.
            return new AppBarListBinding((LinearLayout) rootView, appBar, button, actionButton, progressBar, recyclerView, toolbar, footerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
