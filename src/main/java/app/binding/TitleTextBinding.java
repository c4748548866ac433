package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TitleTextBinding {

    @NonNull
    public final TextView textView;

    /**
     * Stores the TextView as given; no null check runs here.
     */
    public TitleTextBinding(@NonNull TextView textView) {
        this.textView = textView;
    }
}
