/*
 * Binds the filter_header layout, whose root LinearLayout holds three filter text views. inflate
 * builds the tree from that layout and passes its root to bind. bind finds the views in the order
 * all, lesson, quiz and stops at the first one missing, throwing with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

/**
 * The revision list's filter options: all, lessons, quizzes. (The past-papers list has its own,
 * PaperFilterHeaderBinding.)
 */
public final class FilterHeaderBinding {
    /**
     * The root, the same object getRoot returns. The filter views are found by ID, so their
     * position inside the root can change without touching this class.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView filterAll;

    @NonNull
    public final TextView filterLesson;

    @NonNull
    public final TextView filterQuiz;

    public FilterHeaderBinding(@NonNull LinearLayout layout, @NonNull TextView filterAll, @NonNull TextView filterLesson, @NonNull TextView filterQuiz) {
        this.layout = layout;
        this.filterAll = filterAll;
        this.filterLesson = filterLesson;
        this.filterQuiz = filterQuiz;
    }

    @NonNull
    public LinearLayout getRoot() {
        return layout;
    }

    @NonNull
    public static FilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a non-null parent and attachToParent false, the root gets parent's layout parameters
     * but is left for the caller to add.
     */
    @NonNull
    public static FilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterHeaderBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.filterAll;
            TextView filterAll = ViewBindings.findChildViewById(rootView, id);
            if (filterAll == null) {
                break missingId;
            }

            id = R.id.filterLesson;
            TextView filterLesson = ViewBindings.findChildViewById(rootView, id);
            if (filterLesson == null) {
                break missingId;
            }

            id = R.id.filterQuiz;
            TextView filterQuiz = ViewBindings.findChildViewById(rootView, id);
            if (filterQuiz == null) {
                break missingId;
            }

            // filterAll, filterLesson and filterQuiz are all TextView, so swapping two arguments
            // here would compile and bind the wrong option.
            return new FilterHeaderBinding((LinearLayout) rootView, filterAll, filterLesson, filterQuiz);
        }
        // Example: if filterLesson is absent, id still holds R.id.filterLesson when the break
        // fires, so the message names it, and filterQuiz is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
