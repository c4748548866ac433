/*
 * Gathers the quiz result screen's eleven views under a CoordinatorLayout root. inflate creates
 * the tree from R.layout.fragment_quiz_result, and bind fetches each view by ID, failing on the
 * first one absent. Unlike the other bindings here, the root is kept in a private field reached
 * only through getRoot, while an inner ConstraintLayout with the ID rootLayout is a public field.
 * The constructor only stores its arguments, but several share a type, so their positions carry
 * the meaning.
 */
package databinding;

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

/**
 * The quiz result screen. QuizResultFragment inflates this layout by its numeric id and finds the
 * views by numeric ids (pinned in build/stable-ids.txt), then calls the constructor in this order.
 */
public final class FragmentQuizResultBinding {
    /**
     * Private, so outside code reaches the top-level CoordinatorLayout only through getRoot; it is
     * a different view from the public rootLayout field below.
     */
    @NonNull
    private final CoordinatorLayout rootView;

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
     * An inner ConstraintLayout found by ID among the root's descendants, not the tree's root;
     * getRoot returns the CoordinatorLayout instead.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button tertiaryButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Three Button parameters and two TextView parameters sit at separate positions, so arguments
     * passed in the wrong order still compile but bind the wrong widgets; callers must follow the
     * parameter meanings, not just the types.
     */
    public FragmentQuizResultBinding(@NonNull CoordinatorLayout rootView, @NonNull EmptyDataView emptyView, @NonNull ProgressBar progressBar, @NonNull Button primaryButton, @NonNull RecyclerView recyclerView, @NonNull Button secondaryButton, @NonNull ArcProgressView arcProgress, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ConstraintLayout rootLayout, @NonNull Button tertiaryButton, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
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
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root; the root is added to the parent only in
        // the step below, when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_quiz_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuizResultBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // Views are looked up in this fixed order, and the first null jumps past the return;
            // for example, if both toolbar and emptyView are missing, only emptyView is named.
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

            // rootLayout is a descendant of the CoordinatorLayout, so it is found by the same
            // child lookup as every other view here.
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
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

            // The cast needs the root to be a CoordinatorLayout; calling bind on any other subtree
            // throws ClassCastException even after all eleven lookups succeed.
            return new FragmentQuizResultBinding((CoordinatorLayout) rootView, emptyView, progressBar, primaryButton, recyclerView, secondaryButton, arcProgress, titleText, subtitleText, rootLayout, tertiaryButton, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
