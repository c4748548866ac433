package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds a list screen's views: toolbar, SwipeRefreshLayout, RecyclerView, empty-state view,
 * ScrollView, one MaterialButton and a floating action button.
 */
public final class ListWithActionsBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final FloatingActionButton actionFab;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    public ListWithActionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull EmptyDataView emptyDataView,
            @NonNull MaterialButton button,
            @NonNull ScrollView scrollView,
            @NonNull FloatingActionButton actionFab,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyView = emptyDataView;
        this.button = button;
        this.scrollView = scrollView;
        this.actionFab = actionFab;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
