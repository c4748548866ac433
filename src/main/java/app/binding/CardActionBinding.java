package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Card binding exposing a MaterialCardView root and one MaterialButton.
 */
public final class CardActionBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  public CardActionBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

}
