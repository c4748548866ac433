package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds a list screen's toolbar, RecyclerView, progress bar, empty-state view and one
 * MaterialButton. The ConstraintLayout root is kept as rootLayout.
 */
public final class ListWithButtonBinding {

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
    public final Toolbar toolbar;

    public ListWithButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EmptyDataView emptyDataView,
            @NonNull ProgressBar progressBar,
            @NonNull MaterialButton button,
            @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootView;
        this.emptyView = emptyDataView;
        this.progressBar = progressBar;
        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
