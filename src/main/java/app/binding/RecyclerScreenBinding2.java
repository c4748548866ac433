package app.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * List screen binding with an AppBarLayout, a Toolbar, a RecyclerView, an EmptyDataView, a
 * ProgressBar, a FrameLayout and a MaterialButton, with a ConstraintLayout root.
 */
public final class RecyclerScreenBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * contentLayout is a second ConstraintLayout, distinct from rootView. Both have the same type,
   * so swapping the first and third constructor arguments still compiles.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final EmptyDataView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public RecyclerScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton button,
      @NonNull EmptyDataView emptyView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.button = button;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

}
