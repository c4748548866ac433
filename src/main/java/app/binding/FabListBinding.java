package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Screen binding with a floating action button, an EmptyDataView, two TextViews and a LinearLayout
 * container, under a ConstraintLayout root.
 */
public final class FabListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyDataView emptyView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleText;

  /**
   * progressBar and loadingBar are two distinct ProgressBars, so showing or hiding one does not
   * affect the other.
   */
  @NonNull
  public final ProgressBar loadingBar;

  public FabListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyDataView emptyView, @NonNull FloatingActionButton fab,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull LinearLayout container, @NonNull TextView subtitleText,
      @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fab = fab;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.loadingBar = loadingBar;
  }

}
