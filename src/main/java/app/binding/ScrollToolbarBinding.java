/*
 * Binds the community_policy_two layout, a LinearLayout root with a required app bar,
 * NestedScrollView and toolbar. inflate builds the tree and passes it to bind. bind checks the
 * three IDs in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ScrollToolbarBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * A NestedScrollView is required; a platform ScrollView at this ID throws ClassCastException
     * in bind, since the two classes are unrelated.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters follow bind's lookup order; each type is distinct, so swapped arguments fail to
     * compile.
     */
    public ScrollToolbarBinding(@NonNull LinearLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ScrollToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; attaching with a null parent throws at addView.
        View root = inflater.inflate(R.layout.community_policy_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollToolbarBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.appBar;
            // findChildViewById returns null for a non-ViewGroup root, so a layout whose root is
            // not a group fails on this first lookup.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs last.
            return new ScrollToolbarBinding((LinearLayout) rootView, appBar, scrollView, toolbar);
        }
        // Example: a missing scroll view leaves id at R.id.scrollView, and the message names that
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
