package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.view.EmptyDataView;

/**
 * Like RecyclerScreenBinding but with one ProgressBar. rootView is stored as rootLayout, and every
 * view is stored unchecked.
 */
public final class LoadingListBinding {
    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    public LoadingListBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyDataView emptyView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootLayout = rootView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
