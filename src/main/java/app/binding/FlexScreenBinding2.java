package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Screen binding with a ConstraintLayout root, an AppBarLayout, a Toolbar, a NestedScrollView, a
 * FlexboxLayout and a floating action button.
 */
public final class FlexScreenBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * FlexboxLayout comes from the Google flexbox library, not the platform, so this binding needs
   * that dependency.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  public FlexScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FloatingActionButton fab, @NonNull FlexboxLayout flexboxLayout,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fab = fab;
    this.flexboxLayout = flexboxLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

}
