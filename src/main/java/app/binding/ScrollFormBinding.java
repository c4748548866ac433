package app.binding;

import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.garrino.education.community.view.EmptyDataView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds a form screen whose ScrollView root is stored as scrollView, together with a toolbar,
 * empty-state view, progress bar, flexbox and one button.
 */
public final class ScrollFormBinding {

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final Toolbar toolbar;

    public ScrollFormBinding(
            @NonNull ScrollView rootView,
            @NonNull EmptyDataView emptyDataView,
            @NonNull FlexboxLayout flexboxLayout,
            @NonNull ProgressBar progressBar,
            @NonNull MaterialButton button,
            @NonNull Toolbar toolbar
    ) {
        this.scrollView = rootView;
        this.emptyView = emptyDataView;
        this.flexboxLayout = flexboxLayout;
        this.progressBar = progressBar;
        this.button = button;
        this.toolbar = toolbar;
    }
}
