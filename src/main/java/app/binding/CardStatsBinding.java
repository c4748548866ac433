package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Card binding with a MaterialCardView root, two TextViews and a MaterialButton. titleText and
 * subtitleText share a type, so their argument order matters.
 */
public final class CardStatsBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton actionButton;

  public CardStatsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
  }

}
