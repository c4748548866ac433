package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.revision.quiz.exercise.ExplanationView;

public final class ExerciseListBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * The ExplanationView root is accepted but not stored. Title and subtitle share the TextView
     * type, so their order must match.
     */
    public ExerciseListBinding(@NonNull ExplanationView rootView, @NonNull RecyclerView recyclerView2, @NonNull TextView titleView2, @NonNull TextView subtitleView2, @NonNull Button button2) {
        this.recyclerView = recyclerView2;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.button = button2;
    }
}
