/*
 * Binds the arc_progress_list layout: a ConstraintLayout root and eleven child views found by id,
 * among them a CoordinatorLayout, an EmptyDataView and an ArcProgressView. inflate creates the
 * tree and delegates to bind. bind resolves the eleven children in a fixed order and either
 * returns a complete binding or throws naming the first id it could not find. Unlike the other
 * bindings with several children, the constructor takes the root as its tenth argument rather than
 * its first, and getRoot returns rootLayout, not coordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.ArcProgressView;
import com.garrino.education.community.view.EmptyDataView;

public final class ArcProgressListBinding {
    /**
     * A child found by id, not the root; getRoot returns rootLayout instead.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final EmptyDataView emptyView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ArcProgressView arcProgress;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * The layout's top view, taken from the cast rootView in bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button tertiaryButton;
    @NonNull
    public final Toolbar toolbar;

    public ArcProgressListBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyDataView emptyView, @NonNull ProgressBar progressBar, @NonNull Button primaryButton, @NonNull RecyclerView recyclerView, @NonNull Button secondaryButton, @NonNull ArcProgressView arcProgress, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ConstraintLayout rootLayout, @NonNull Button tertiaryButton, @NonNull Toolbar toolbar) {
        this.coordinatorLayout = coordinatorLayout;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.arcProgress = arcProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.tertiaryButton = tertiaryButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no parent layout params and is not
     * attached.
     */
    @NonNull
    public static ArcProgressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArcProgressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; with attachToParent true and a null parent, addView
        // below throws NullPointerException.
        View root = inflater.inflate(R.layout.arc_progress_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArcProgressListBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // The lookup order is the order of the errors: if both emptyView and toolbar are
            // missing, the message names emptyView, since the break happens before toolbar is
            // tried.
            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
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

            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The ArcProgressView is only checked for presence and stored; no progress value is
            // set on it here.
            id = R.id.arcProgress;
            ArcProgressView arcProgress = ViewBindings.findChildViewById(rootView, id);
            if (arcProgress == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tertiaryButton;
            Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, so the cast root goes in tenth place,
            // between subtitleText and tertiaryButton. Swapping two views of the same type, such
            // as the three Buttons, would still compile but bind the wrong widgets.
            return new ArcProgressListBinding(coordinatorLayout, emptyView, progressBar, primaryButton, recyclerView, secondaryButton, arcProgress, titleText, subtitleText, (ConstraintLayout) rootView, tertiaryButton, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
