package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Card binding with one text input, where editText holds the typed text and inputLayout carries
 * its hint and error. It also has a title TextView and a divider View.
 */
public final class InputCardBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputLayout inputLayout;

  public InputCardBinding(@NonNull MaterialCardView rootView,
      @NonNull View divider, @NonNull TextInputEditText editText, @NonNull TextView titleText,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.editText = editText;
    this.titleText = titleText;
    this.inputLayout = inputLayout;
  }

}
