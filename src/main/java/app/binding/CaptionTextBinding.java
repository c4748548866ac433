package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CaptionTextBinding {

    @NonNull
    public final TextView textView;

    public CaptionTextBinding(@NonNull TextView textView) {
        this.textView = textView;
    }
}
