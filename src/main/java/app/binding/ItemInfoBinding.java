package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding with a LinearLayout root, one title TextView and a divider View.
 */
public final class ItemInfoBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  public ItemInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
  }

}
