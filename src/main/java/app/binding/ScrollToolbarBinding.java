package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds a LinearLayout root, an AppBarLayout, a Toolbar and a NestedScrollView. The constructor
 * only stores them.
 */
public final class ScrollToolbarBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    public ScrollToolbarBinding(@NonNull LinearLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
