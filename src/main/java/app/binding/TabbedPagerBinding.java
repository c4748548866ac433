package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Arguments map by position: button becomes actionButton and materialButton becomes
     * primaryButton. MaterialButton is a Button subclass, so swapping these two still compiles.
     */
    public TabbedPagerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull ViewPager2 viewPager2,
            @NonNull MaterialButton materialButton,
            @NonNull TabLayout tabLayout
    ) {
        this.rootLayout = rootView;
        this.actionButton = button;
        this.pager = viewPager2;
        this.primaryButton = materialButton;
        this.tabLayout = tabLayout;
    }
}
