/*
 * Binds the paper_filter_header layout to its root LinearLayout and four filter text views.
 * inflate builds the tree and calls bind. bind searches for the views by ID in the order all,
 * subjects, subjects-and-correction, corrections. On success it returns a binding holding all five
 * views; otherwise it throws, naming the first ID not found.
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
 * The past-papers list's filter options: all, subjects, subjects and corrections, corrections.
 */
public final class PaperFilterHeaderBinding {
    /**
     * The root LinearLayout, returned unchanged by getRoot. bind gets it by casting the view it is
     * handed, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView filterAll;

    @NonNull
    public final TextView filterSubjects;

    @NonNull
    public final TextView filterSubjectsAndCorrection;

    @NonNull
    public final TextView filterCorrections;

    public PaperFilterHeaderBinding(@NonNull LinearLayout layout, @NonNull TextView filterAll, @NonNull TextView filterSubjects, @NonNull TextView filterSubjectsAndCorrection, @NonNull TextView filterCorrections) {
        this.layout = layout;
        this.filterAll = filterAll;
        this.filterSubjects = filterSubjects;
        this.filterSubjectsAndCorrection = filterSubjectsAndCorrection;
        this.filterCorrections = filterCorrections;
    }

    @NonNull
    public LinearLayout getRoot() {
        return layout;
    }

    @NonNull
    public static PaperFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaperFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout parameters during inflation. Attaching happens
        // below only if attachToParent is true, and then a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.paper_filter_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaperFilterHeaderBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.filterAll;
            TextView filterAll = ViewBindings.findChildViewById(rootView, id);
            if (filterAll == null) {
                break missingId;
            }

            id = R.id.filterSubjects;
            TextView filterSubjects = ViewBindings.findChildViewById(rootView, id);
            if (filterSubjects == null) {
                break missingId;
            }

            id = R.id.filterSubjectsAndCorrection;
            TextView filterSubjectsAndCorrection = ViewBindings.findChildViewById(rootView, id);
            if (filterSubjectsAndCorrection == null) {
                break missingId;
            }

            id = R.id.filterCorrections;
            TextView filterCorrections = ViewBindings.findChildViewById(rootView, id);
            if (filterCorrections == null) {
                break missingId;
            }

            // All four filters are TextView, so their order here must follow the constructor's. A
            // swap would compile and wire, say, filterSubjects to the corrections option.
            return new PaperFilterHeaderBinding((LinearLayout) rootView, filterAll, filterSubjects, filterSubjectsAndCorrection, filterCorrections);
        }
        // Reached only through a break. Example: a layout lacking filterCorrections passes the
        // first three lookups and leaves id at R.id.filterCorrections, so the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
