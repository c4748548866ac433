package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding with two MaterialCardViews and one MaterialButton. firstCard and secondCard share a
 * type, so the second and fourth constructor arguments must not be swapped.
 */
public final class DualCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView secondCard;

  public DualCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView firstCard, @NonNull MaterialButton button,
      @NonNull MaterialCardView secondCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.button = button;
    this.secondCard = secondCard;
  }

}
