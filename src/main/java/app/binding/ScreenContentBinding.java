package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.view.EmptyDataView;

/**
 * Holds one final reference per view of the screen layout. Each is assigned once in the
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
public final class ScreenContentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EmptyDataView emptyView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View overlayView;

  /**
   * contentGroup is a ConstraintLayout Group, and setting its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group contentGroup;

  public ScreenContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull ImageView closeImage, @NonNull ImageView backImage,
      @NonNull EmptyDataView emptyView, @NonNull ImageView shareImage,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout bottomBar,
      @NonNull ScrollView scrollView, @NonNull ImageButton menuButton,
      @NonNull TextView subtitleText, @NonNull Toolbar toolbar, @NonNull View overlayView,
      @NonNull Group contentGroup) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.closeImage = closeImage;
    this.backImage = backImage;
    this.emptyView = emptyView;
    this.shareImage = shareImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.bottomBar = bottomBar;
    this.scrollView = scrollView;
    this.menuButton = menuButton;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.overlayView = overlayView;
    this.contentGroup = contentGroup;
  }

}
