package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.view.EmptyDataView;

/**
 * Binds a screen with a toolbar, a RecyclerView, an EmptyDataView and two progress bars under a
 * ConstraintLayout root.
 */
public final class RecyclerScreenBinding {
    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * progressBar and loadingIndicator share a type, so passing them swapped compiles but binds
     * each field to the other view.
     */
    public RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyDataView emptyView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull ProgressBar loadingIndicator,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.loadingIndicator = loadingIndicator;
        this.toolbar = toolbar;
    }
}
