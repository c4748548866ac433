/*
 * Inflates the screen_content layout and binds its ConstraintLayout root with seventeen child
 * views: four ImageViews, two plain Views, two TextViews, an inner ConstraintLayout, an
 * EmptyDataView, a ProgressBar, a RecyclerView, a LinearLayout, a ScrollView, an ImageButton, a
 * Toolbar and a ConstraintLayout Group. inflate always ends in bind, which looks the children up
 * in a fixed order and only after the seventeenth succeeds casts the root and calls the
 * constructor. The first ID not found is named in a NullPointerException, and no binding is
 * returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.EmptyDataView;

public final class ScreenContentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * divider and overlayView are held as plain Views, so any widget type under those IDs binds.
   */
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

  /**
   * titleText and subtitleText are separate TextViews found by their own IDs; neither stands in
   * for the other when missing.
   */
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
   * A ConstraintLayout Group is a View found by ID like any other, and bind requires it as
   * strictly as the visible children.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * Eighteen parameters, the root first and then the children in lookup order; several neighbours
   * share a type, such as closeImage and backImage, so a swapped pair would compile and bind the
   * wrong views.
   */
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

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding the root to it happens next and
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.screen_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenContentBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // Each lookup sets id first; with both shareImage and toolbar missing, six lookups
            // succeed, the seventh breaks with id at shareImage, and toolbar is never searched.
            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // contentLayout is a different view from the root even though both are
            // ConstraintLayouts; the search covers only what lies below the root.
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.closeImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.emptyView;
            EmptyDataView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.shareImage;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            // The generic result is cast to the declared type at this assignment, so a view under
            // this ID that is not a ScrollView, such as a NestedScrollView, throws
            // ClassCastException here.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.menuButton;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            // contentGroup is the last lookup, so it is reported only when every other child
            // exists.
            id = R.id.contentGroup;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes after every lookup succeeds; any other root type
            // throws ClassCastException.
            return new ScreenContentBinding((ConstraintLayout) rootView, avatarImage, contentLayout, divider, closeImage, backImage, emptyView, shareImage, progressBar, titleText, recyclerView, bottomBar, scrollView, menuButton, subtitleText, toolbar, overlayView, contentGroup);
        }
        // The message carries the full resource name, ending for example in id/menuButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
