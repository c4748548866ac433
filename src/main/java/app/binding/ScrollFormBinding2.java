package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Form screen binding with an AppBarLayout, a Toolbar, a NestedScrollView, two plain Buttons and
 * one MaterialButton.
 */
public final class ScrollFormBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * actionButton is typed as MaterialButton while the other two are plain Button, so Material-only
   * calls compile only on actionButton.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  public ScrollFormBinding2(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull MaterialButton actionButton,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

}
