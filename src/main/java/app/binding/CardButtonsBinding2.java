package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardButtonsBinding2 {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  /**
   * Unlike most bindings here, the root card is the last parameter, after both buttons and the
   * text view.
   */
  public CardButtonsBinding2(@NonNull Button positiveButton, @NonNull Button negativeButton,
      @NonNull TextView textView, @NonNull MaterialCardView rootView) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

}
