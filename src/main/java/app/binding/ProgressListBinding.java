package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.button.MaterialButton;

/**
 * Fields are final and assigned once, so the views cannot be replaced after construction.
 */
public final class ProgressListBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar secondProgressBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * progressBar and progressBar2 share a type. progressBar takes the third argument and
     * secondProgressBar the sixth, so their order at the call site decides which bar each field
     * controls.
     */
    public ProgressListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EmptyDataView emptyDataView,
            @NonNull ProgressBar progressBar,
            @NonNull MaterialButton button,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressBar2,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootView;
        this.emptyView = emptyDataView;
        this.progressBar = progressBar;
        this.button = button;
        this.recyclerView = recyclerView;
        this.secondProgressBar = progressBar2;
        this.toolbar = toolbar;
    }
}
