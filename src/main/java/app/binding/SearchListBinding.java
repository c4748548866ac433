package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.view.EmptyDataView;

/**
 * Holds a search screen's views: toolbar, search EditText, RecyclerView, progress bar, empty-state
 * view and an ImageView. The LinearLayout root is kept as rootLayout.
 */
public final class SearchListBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The EditText argument is stored as searchEditText; no argument is null-checked here.
     */
    public SearchListBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageView,
            @NonNull EmptyDataView emptyDataView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull EditText editText,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.emptyView = emptyDataView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchEditText = editText;
        this.toolbar = toolbar;
    }
}
