package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a ConstraintLayout root and one Button. Both are final.
 */
public final class ButtonBinding2 {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button button;

    public ButtonBinding2(@NonNull ConstraintLayout rootLayout, @NonNull Button button) {
        this.rootLayout = rootLayout;
        this.button = button;
    }
}
