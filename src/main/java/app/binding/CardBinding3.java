package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Wraps a single MaterialCardView. No child views are exposed.
 */
public final class CardBinding3 {
    @NonNull
    public final MaterialCardView cardView;

    public CardBinding3(@NonNull MaterialCardView cardView) {
        this.cardView = cardView;
    }
}
