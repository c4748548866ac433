package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds a NestedScrollView with title, subtitle and footer texts, three icons, an action button,
 * an empty view and a progress bar.
 */
public final class ScrollDetailBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView titleText;
    /**
     * This is a ConstraintLayout Group. Visibility set on it is applied to every view it
     * references, overriding visibility set on those views one by one.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final TextView subtitleText;
    /**
     * divider is typed as a plain View, so any view type satisfies it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final EmptyDataView emptyView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView footerText;

    public ScrollDetailBinding(@NonNull NestedScrollView scrollView, @NonNull MaterialButton actionButton, @NonNull TextView titleText, @NonNull Group group, @NonNull TextView subtitleText, @NonNull View divider, @NonNull EmptyDataView emptyView, @NonNull ImageView leftIcon, @NonNull ProgressBar progressBar, @NonNull ImageView rightIcon, @NonNull ImageView closeIcon, @NonNull TextView footerText) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.group = group;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.emptyView = emptyView;
        this.leftIcon = leftIcon;
        this.progressBar = progressBar;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.footerText = footerText;
    }
}
