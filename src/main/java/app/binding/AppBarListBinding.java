package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds a screen whose root is a LinearLayout with an app bar, a toolbar, a list, a progress bar
 * and a footer layout.
 */
public final class AppBarListBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button button;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * button accepts any Button, while actionButton must be a MaterialButton. Both are stored
     * unchanged.
     */
    public AppBarListBinding(@NonNull LinearLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull Button button, @NonNull MaterialButton actionButton, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.button = button;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
    }
}
