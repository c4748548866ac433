package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;

public final class ButtonBinding {
    @NonNull
    public final Button button;

    /**
     * The button is the root view and the only view held.
     */
    public ButtonBinding(@NonNull Button rootView) {
        this.button = rootView;
    }
}
