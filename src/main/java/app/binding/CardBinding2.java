package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Wraps a single MaterialCardView, stored exactly as passed in.
 */
public final class CardBinding2 {

    @NonNull
    public final MaterialCardView card;

    public CardBinding2(@NonNull MaterialCardView card) {
        this.card = card;
    }
}
