/*
 * Inflates the thumb_item layout, a LinearLayout row, and binds its icon ImageView and title
 * TextView. inflate goes through bind, which finds iconImage then titleText by ID and throws a
 * NullPointerException naming the first one missing. The root is stored twice, as rootView and
 * container, both the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class ThumbItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /** The root, under the name the class-choice rows use. */
  @NonNull
  public final LinearLayout container;

  /**
   * Takes the icon before the root; container is set from rootView here and both are final, so the
   * two fields can never differ.
   */
  public ThumbItemBinding(@NonNull ImageView iconImage, @NonNull LinearLayout rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThumbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params to the root without attaching it; the addView step below
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.thumb_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThumbItemBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // If both children are missing, iconImage is named since it is searched first.
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ThumbItemBinding(iconImage, (LinearLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
