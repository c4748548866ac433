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
 * Holds a refreshable list screen: toolbar, SwipeRefreshLayout, RecyclerView, empty-state view, a
 * ScrollView, two buttons and a floating action button.
 */
public final class RefreshableListBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final FloatingActionButton actionFab;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments map by position. disconnectButton is stored as firstButton and editButton as
     * secondButton. Both are MaterialButtons, so swapping them at the call site compiles and
     * silently crosses whatever callers attach to these fields.
     */
    public RefreshableListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull EmptyDataView emptyDataView,
            @NonNull ScrollView scrollView,
            @NonNull MaterialButton disconnectButton,
            @NonNull MaterialButton editButton,
            @NonNull FloatingActionButton actionFab,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyView = emptyDataView;
        this.scrollView = scrollView;
        this.firstButton = disconnectButton;
        this.secondButton = editButton;
        this.actionFab = actionFab;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
