package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HomeScreenBinding {
    @NonNull
    public final EmptyDataView emptyDataView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final HeaderBinding headerBinding;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * The header arrives as its own HeaderBinding rather than as views, so its title is reached
     * through headerBinding.titleView. titleView2 and subtitleView2 share a type, so swapping them
     * compiles but binds the wrong views.
     */
    public HomeScreenBinding(@NonNull ConstraintLayout rootLayout2, @NonNull TextView titleView2, @NonNull TextView subtitleView2, @NonNull EmptyDataView emptyDataView2, @NonNull FloatingActionButton fab2, @NonNull HeaderBinding headerBinding2, @NonNull RecyclerView recyclerView2, @NonNull SwipeRefreshLayout swipeRefreshLayout2) {
        this.rootLayout = rootLayout2;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.emptyDataView = emptyDataView2;
        this.fab = fab2;
        this.headerBinding = headerBinding2;
        this.recyclerView = recyclerView2;
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }
}
