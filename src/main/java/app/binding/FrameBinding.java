package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Binding whose only field is its FrameLayout root.
 */
public final class FrameBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrameBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView overlayView) {
    this.rootView = rootView;
  }

}
