package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds a LinearLayout root with an app bar, a toolbar, a title text and a RecyclerView. All
 * references come from the caller and are stored unchecked.
 */
public final class ListToolbarBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    public ListToolbarBinding(@NonNull LinearLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
