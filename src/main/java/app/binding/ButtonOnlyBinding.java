package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * The whole layout is a single MaterialButton, exposed as rootView.
 */
public final class ButtonOnlyBinding {
  @NonNull
  public final MaterialButton rootView;

  public ButtonOnlyBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

}
