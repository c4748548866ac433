package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class ButtonsCardBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    /**
     * The TextView argument is accepted but not kept. The card view comes last, after both
     * buttons.
     */
    public ButtonsCardBinding(@NonNull Button primaryButton2, @NonNull Button secondaryButton2, @NonNull TextView textView, @NonNull MaterialCardView cardView2) {
        this.cardView = cardView2;
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
    }
}
