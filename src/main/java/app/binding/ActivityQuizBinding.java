/*
 * Keeps typed references to the views of the activity_quiz layout. inflate creates the tree and
 * hands it to bind, which looks up the seven child views by id in field order. bind builds the
 * binding only when all seven are present; otherwise it throws, naming the first absent id.
 * rootView is private here, so callers reach the CoordinatorLayout only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The quiz screen: a header with the quiz title and its progress, the exercise container
 * (quizContainer, the id QuizActivity replaces fragments in), a loader, the empty view and the
 * favourite button.
 */
public final class ActivityQuizBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * loader is a second ProgressBar apart from progressBar, each under its own id, and bind needs
     * both.
     */
    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final EmptyDataView emptyDataView;

    @NonNull
    public final FloatingActionButton actionButton;

    /**
     * Stores the references without checks; only bind ensures that none is null.
     */
    public ActivityQuizBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout header, @NonNull TextView titleText, @NonNull TextView progressText, @NonNull ProgressBar progressBar, @NonNull ProgressBar loader, @NonNull EmptyDataView emptyDataView, @NonNull FloatingActionButton actionButton) {
        this.rootView = rootView;
        this.header = header;
        this.titleText = titleText;
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.loader = loader;
        this.emptyDataView = emptyDataView;
        this.actionButton = actionButton;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call, so inflate returns the layout root rather than
        // parent, and bind runs on the right view. With attachToParent true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_quiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuizBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // A failed lookup breaks out of this block to the error path, so only the first missing
        // id, in field order, is reported.
        missingId: {
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.emptyDataView;
            EmptyDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
            if (emptyDataView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            // actionButton is looked up last, so if only it is missing, every earlier view has
            // been found and the message names actionButton.
            FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
            // ClassCastException.
            return new ActivityQuizBinding((CoordinatorLayout) rootView, header, titleText, progressText, progressBar, loader, emptyDataView, actionButton);
        }
        // getResourceName gives the id's full package:id/name form for the message, for example
        // package:id/header when the very first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
