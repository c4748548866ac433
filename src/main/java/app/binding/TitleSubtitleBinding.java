package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TitleSubtitleBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Both arguments are TextViews, so their order alone decides which field gets which.
     */
    public TitleSubtitleBinding(
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
