/*
 * Inflates the image_grid layout and binds its ConstraintLayout root with five TextViews and five
 * ImageViews. The constructor takes only the root: bind first finds all ten children by ID, then
 * builds the object and assigns each public field one by one before returning it. Because the
 * constructor is private, inflate and bind are the only ways to get an instance, and a returned
 * binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class ImageGridBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not final: bind writes it after construction, so code holding the binding can also reassign
   * it; rootView, by contrast, is private and final and reached through getRoot.
   */
  @NonNull
  public TextView item1;

  @NonNull
  public TextView item2;

  @NonNull
  public TextView item3;

  @NonNull
  public TextView item4;

  @NonNull
  public TextView additional;

  @NonNull
  public ImageView background;

  @NonNull
  public ImageView background2;

  @NonNull
  public ImageView background3;

  @NonNull
  public ImageView background4;

  @NonNull
  public ImageView overlay;

  /**
   * Private, so instances come only from bind, which fills the ten view fields right after calling
   * this.
   */
  private ImageGridBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it happens next and fails on
    // a null parent.
    View root = inflater.inflate(R.layout.image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The suppressed warning concerns id, which is reassigned before every lookup so that after a
   * break it holds the ID that failed.
   */
  @SuppressWarnings("ReassignedVariable")
  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ten lookups run in field order, items first and overlay last; if background3 and overlay
      // are both missing, the error names background3.
      id = R.id.item1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.additional;
      TextView additional = ViewBindings.findChildViewById(rootView, id);
      if (additional == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background2;
      ImageView background2 = ViewBindings.findChildViewById(rootView, id);
      if (background2 == null) {
        break missingId;
      }

      id = R.id.background3;
      ImageView background3 = ViewBindings.findChildViewById(rootView, id);
      if (background3 == null) {
        break missingId;
      }

      id = R.id.background4;
      ImageView background4 = ViewBindings.findChildViewById(rootView, id);
      if (background4 == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Fields are assigned in the order the views were found; none is left unset because every
      // lookup before this point succeeded.
      ImageGridBinding binding = new ImageGridBinding(rootLayout);
      binding.item1 = item1;
      binding.item2 = item2;
      binding.item3 = item3;
      binding.item4 = item4;
      binding.additional = additional;
      binding.background = background;
      binding.background2 = background2;
      binding.background3 = background3;
      binding.background4 = background4;
      binding.overlay = overlay;
      return binding;
    }
    // The message ends in the resource name, for instance id/overlay when only the overlay view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
