/*
 * Binds the scroll_form layout: a ScrollView root with an EmptyDataView, a FlexboxLayout, a
 * ProgressBar, a MaterialButton and a Toolbar, each required and found by ID. inflate always hands
 * the root to bind, which checks the five IDs in order and throws a NullPointerException naming
 * the first missing one. The root is cast to ScrollView only after every child is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.EmptyDataView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

public final class ScrollFormBinding {

    /**
     * The root, returned by getRoot; the five other fields are views found beneath it.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only rootView and emptyDataView are renamed, to scrollView and emptyView; the rest keep
     * their names.
     */
    public ScrollFormBinding(
            @NonNull ScrollView rootView,
            @NonNull EmptyDataView emptyDataView,
            @NonNull FlexboxLayout flexboxLayout,
            @NonNull ProgressBar progressBar,
            @NonNull MaterialButton button,
            @NonNull Toolbar toolbar
    ) {
        this.scrollView = rootView;
        this.emptyView = emptyDataView;
        this.flexboxLayout = flexboxLayout;
        this.progressBar = progressBar;
        this.button = button;
        this.toolbar = toolbar;
    }

    @NonNull
    public ScrollView getRoot() {
        return scrollView;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation; a non-null parent only supplies layout params before the optional
        // addView.
        View root = inflater.inflate(R.layout.scroll_form, parent, false);
        if (attachToParent) {
            // NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // The first null among emptyView, flexboxLayout, progressBar, button and toolbar ends the
        // search and is the ID reported.
        missingId: {
            id = R.id.emptyView;
            EmptyDataView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.flexboxLayout;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a ScrollView throws ClassCastException here, after all five
            // lookups.
            return new ScrollFormBinding((ScrollView) rootView, emptyView, flexboxLayout, progressBar, button, toolbar);
        }
        // Example: a missing flexboxLayout gives a message ending in id/flexboxLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
