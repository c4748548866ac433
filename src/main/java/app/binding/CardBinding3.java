/*
 * Wraps the card_3 layout, whose root is a MaterialCardView with no child views bound. inflate
 * creates the view and bind casts it, so the binding is just the typed root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;

public final class CardBinding3 {
    @NonNull
    public final MaterialCardView cardView;

    public CardBinding3(@NonNull MaterialCardView cardView) {
        this.cardView = cardView;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return cardView;
    }

    @NonNull
    public static CardBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding3 bind(@NonNull View rootView) {
        // This null check is the only test bind makes; a root that is not a MaterialCardView fails
        // on the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CardBinding3((MaterialCardView) rootView);
    }
}
