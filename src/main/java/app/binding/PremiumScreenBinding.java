/*
 * Binds the premium_screen layout: a CoordinatorLayout root with an app bar, tabs, a pager, a
 * progress bar and an offer list. inflate builds the tree without a parent and hands it to bind,
 * which copies each child found by ID into the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garrino.education.community.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of premium_screen: the premium offers screen (tabs and pages, a progress bar, and the
 * offers in a bottom sheet).
 */
public final class PremiumScreenBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout offerList;

  /**
   * Private, so bind is the only way to build one.
   */
  private PremiumScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout offerList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.progressBar = progressBar;
    this.offerList = offerList;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent's layout params, and no overload offers
    // attaching.
    return bind(inflater.inflate(R.layout.premium_screen, null, false));
  }

  @NonNull
  public static PremiumScreenBinding bind(@NonNull View rootView) {
    // Each findViewById result goes in with no missing-view check, so an absent ID leaves its
    // field null instead of throwing. findViewById also matches the root itself. The cast requires
    // a CoordinatorLayout root.
    return new PremiumScreenBinding((CoordinatorLayout) rootView,
        rootView.findViewById(R.id.appBarLayout), rootView.findViewById(R.id.tabLayout),
        rootView.findViewById(R.id.viewPager), rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.offerList));
  }
}
