package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the main screen under a LinearLayout root. It has two FragmentContainerViews, two
 * ScrollViews, two FrameLayouts, two ProgressBars, three MaterialButtons, two Buttons and two
 * nested bindings.
 */
public final class MainScreenBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FragmentContainerView topFragment;
    @NonNull
    public final Button backButton;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final ProgressBar footerProgress;
    /**
     * includedLayout and includedBar are typed as other binding classes, not views. Their views
     * are reached through those objects.
     */
    @NonNull
    public final InputCardBinding includedLayout;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final ScrollView mainScroll;
    @NonNull
    public final MaterialButton tertiaryButton;
    @NonNull
    public final ScrollView secondaryScroll;
    @NonNull
    public final FragmentContainerView bottomFragment;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final IncludedBarBinding includedBar;

    /**
     * Seventeen parameters, many of the same type. Arguments are stored by position, so
     * misordering same-typed views compiles silently.
     */
    public MainScreenBinding(@NonNull LinearLayout rootLayout, @NonNull FragmentContainerView topFragment, @NonNull Button backButton, @NonNull MaterialButton primaryButton, @NonNull FrameLayout headerContainer, @NonNull MaterialButton secondaryButton, @NonNull ProgressBar loadingBar, @NonNull FrameLayout contentContainer, @NonNull ProgressBar footerProgress, @NonNull InputCardBinding includedLayout, @NonNull Button helpButton, @NonNull ScrollView mainScroll, @NonNull MaterialButton tertiaryButton, @NonNull ScrollView secondaryScroll, @NonNull FragmentContainerView bottomFragment, @NonNull Toolbar toolbar, @NonNull IncludedBarBinding includedBar) {
        this.rootLayout = rootLayout;
        this.topFragment = topFragment;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.headerContainer = headerContainer;
        this.secondaryButton = secondaryButton;
        this.loadingBar = loadingBar;
        this.contentContainer = contentContainer;
        this.footerProgress = footerProgress;
        this.includedLayout = includedLayout;
        this.helpButton = helpButton;
        this.mainScroll = mainScroll;
        this.tertiaryButton = tertiaryButton;
        this.secondaryScroll = secondaryScroll;
        this.bottomFragment = bottomFragment;
        this.toolbar = toolbar;
        this.includedBar = includedBar;
    }
}
