package app.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Row binding with a LinearLayout root, a CheckBox, a title TextView and an icon ImageView. The
 * fields follow constructor order.
 */
public final class CheckItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  public CheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView titleText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

}
