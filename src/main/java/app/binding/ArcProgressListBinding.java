package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.view.ArcProgressView;
import com.garrino.education.community.view.EmptyDataView;

/**
 * Holds a list screen with an arc progress view, three buttons, a title and subtitle, and both a
 * CoordinatorLayout and a ConstraintLayout. The CoordinatorLayout is the first constructor
 * argument; rootLayout is only a field name and comes later.
 */
public final class ArcProgressListBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final EmptyDataView emptyView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ArcProgressView arcProgress;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button tertiaryButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments are stored in the order given. The three Button parameters share a type, so
     * swapping them still compiles.
     */
    public ArcProgressListBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyDataView emptyView, @NonNull ProgressBar progressBar, @NonNull Button primaryButton, @NonNull RecyclerView recyclerView, @NonNull Button secondaryButton, @NonNull ArcProgressView arcProgress, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ConstraintLayout rootLayout, @NonNull Button tertiaryButton, @NonNull Toolbar toolbar) {
        this.coordinatorLayout = coordinatorLayout;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.arcProgress = arcProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.tertiaryButton = tertiaryButton;
        this.toolbar = toolbar;
    }
}
