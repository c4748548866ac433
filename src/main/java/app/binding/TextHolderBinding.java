package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Stores the given TextView. Unlike TextItemBinding, it offers no inflate.
 */
public final class TextHolderBinding {
    @NonNull
    public final TextView textView;

    public TextHolderBinding(@NonNull TextView textView) {
        this.textView = textView;
    }
}
