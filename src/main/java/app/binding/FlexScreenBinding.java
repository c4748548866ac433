/*
 * Binds the flex_screen layout, a ConstraintLayout root with four required children: an
 * empty-state view, a FlexboxLayout, a progress bar and a toolbar. inflate builds the tree and
 * passes it to bind. bind checks each ID in turn and throws, naming the first missing one, before
 * any binding object exists.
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
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.EmptyDataView;
import com.google.android.flexbox.FlexboxLayout;

public final class FlexScreenBinding {
    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final FlexboxLayout flexLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters follow bind's lookup order, and each has a distinct type, so a swapped pair fails
     * to compile.
     */
    public FlexScreenBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyDataView emptyView,
            @NonNull FlexboxLayout flexLayout, @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootView;
        this.emptyView = emptyView;
        this.flexLayout = flexLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FlexScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a true attachToParent the view is added after inflation, and parent must then be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.flex_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexScreenBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.emptyView;
            // findChildViewById searches beneath the root's children only and returns null for a
            // non-ViewGroup root. The EmptyDataView cast is applied at this assignment.
            EmptyDataView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.flexLayout;
            FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Typed as the AndroidX Toolbar; a platform android.widget.Toolbar at this ID throws
            // ClassCastException.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs only once all four children are found.
            return new FlexScreenBinding((ConstraintLayout) rootView, emptyView, flexLayout, progressBar, toolbar);
        }
        // Example: a layout without the progress bar fails after emptyView and flexLayout were
        // found, and the message names the progressBar entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
