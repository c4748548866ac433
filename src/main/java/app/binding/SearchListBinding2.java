package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.view.EmptyDataView;

/**
 * Holds a ConstraintLayout root with a Toolbar, a LinearLayout searchBar, a search ImageView, an
 * EditText, a RecyclerView, an EmptyDataView and a ProgressBar.
 */
public final class SearchListBinding2 {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final LinearLayout searchBar;
    @NonNull
    public final EmptyDataView emptyView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Every argument is stored unchanged. Nothing is looked up or validated here.
     */
    public SearchListBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ImageView searchIcon, @NonNull LinearLayout searchBar, @NonNull EmptyDataView emptyView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull EditText searchInput, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.searchIcon = searchIcon;
        this.searchBar = searchBar;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }
}
