package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * rootView is itself a TextView, and firstText is a second, distinct view.
 */
public final class TitleSubtitleBinding2 {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView firstText;

  public TitleSubtitleBinding2(@NonNull TextView rootView, @NonNull TextView firstText) {
    this.rootView = rootView;
    this.firstText = firstText;
  }

}
