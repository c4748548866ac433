package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Screen binding with a CoordinatorLayout root, an AppBarLayout, a TabLayout and a ViewPager2.
 */
public final class TabsScreenBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabHeaderBinding headerBinding;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ContentTypeEnum contentBinding;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * headerBinding sits between view parameters and contentBinding comes after progressBar, so
   * argument positions must match exactly. Nothing is checked for null.
   */
  public TabsScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TabHeaderBinding headerBinding, @NonNull AppBarLayout appBarLayout,
      @NonNull ViewPager2 viewPager, @NonNull ProgressBar progressBar,
      @NonNull ContentTypeEnum contentBinding, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.headerBinding = headerBinding;
    this.appBarLayout = appBarLayout;
    this.viewPager = viewPager;
    this.progressBar = progressBar;
    this.contentBinding = contentBinding;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

}
