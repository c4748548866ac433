package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for a card with buttons. After construction, callers can reach only the card root and
 * actionButton.
 */
public final class CardButtonsBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final MaterialCardView card;

    // The second button of the layout is not kept as a field.
    public CardButtonsBinding(@NonNull MaterialCardView rootView,
            @NonNull Button secondaryButton, @NonNull Button actionButton) {
        this.card = rootView;
        this.actionButton = actionButton;
    }
}
