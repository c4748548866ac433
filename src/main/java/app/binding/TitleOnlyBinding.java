package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The whole layout is one TextView, exposed as rootView.
 */
public final class TitleOnlyBinding {
  @NonNull
  public final TextView rootView;

  public TitleOnlyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

}
