package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding {

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    /**
     * Both buttons share a type. firstButton always takes the second argument and secondButton the
     * third.
     */
    public ButtonPairBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull MaterialButton button2
    ) {
        this.firstButton = button;
        this.secondButton = button2;
    }
}
