package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrino.education.community.view.EmptyDataView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Screen binding with a toolbar, FlexboxLayout content, a progress bar and an EmptyDataView. Every
 * view is passed in; none is looked up here.
 */
public final class FlexScreenBinding {
    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final FlexboxLayout flexLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * rootView is stored as rootLayout.
     */
    public FlexScreenBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyDataView emptyView,
            @NonNull FlexboxLayout flexLayout, @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootView;
        this.emptyView = emptyView;
        this.flexLayout = flexLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
