package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Has no fields or methods, so an instance carries no state.
 */
public final class SingleTextBinding2 {

    public SingleTextBinding2(@NonNull TextView textView) {
        // The TextView is not kept as a field.
    }
}
