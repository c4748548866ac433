/*
 * Binds the exercise_list views into an ExplanationView that hosts them. The layout brings no root
 * of its own: inflate merges its children into parent and binds parent, so parent must be an
 * ExplanationView. bind looks up the list, title, subtitle and button in that order and stops at
 * the first one absent, reporting its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.revision.quiz.exercise.ExplanationView;

public final class ExerciseListBinding {
    @NonNull
    private final ExplanationView rootView;

    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /** The title view, under the name ExplanationView reads. */
    @NonNull
    public final TextView title;
    /** The upgrade button, under the name ExplanationView reads. */
    @NonNull
    public final Button toggleButton;

    /**
     * title and toggleButton receive the same objects as titleView and button; if one pair is
     * reassigned without the other, the two names point at different views.
     */
    public ExerciseListBinding(@NonNull ExplanationView rootView, @NonNull RecyclerView recyclerView2, @NonNull TextView titleView2, @NonNull TextView subtitleView2, @NonNull Button button2) {
        this.rootView = rootView;
        this.recyclerView = recyclerView2;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.button = button2;
        this.title = titleView2;
        this.toggleButton = button2;
    }

    @NonNull
    public ExplanationView getRoot() {
        return rootView;
    }

    @NonNull
    public static ExerciseListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is a <merge>: its views are added to parent, which becomes the root.
        inflater.inflate(R.layout.exercise_list, parent);
        // Each call adds another set of the layout's children to parent, so one call per parent is
        // expected; parent is returned as the binding's root.
        return bind(parent);
    }

    @NonNull
    public static ExerciseListBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast happens only after all four children are found, so a parent that is not an
            // ExplanationView fails here with ClassCastException.
            return new ExerciseListBinding((ExplanationView) rootView, recyclerView, titleView, subtitleView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
