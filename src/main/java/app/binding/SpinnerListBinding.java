package app.binding;

import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.view.EmptyDataView;

/**
 * Holds a ConstraintLayout root with a Spinner, a RecyclerView, an EmptyDataView and a
 * ProgressBar. Fields are final and set only in the constructor.
 */
public final class SpinnerListBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EmptyDataView emptyView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Spinner spinner;

    public SpinnerListBinding(@NonNull ConstraintLayout rootLayout, @NonNull EmptyDataView emptyView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull Spinner spinner) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }
}
