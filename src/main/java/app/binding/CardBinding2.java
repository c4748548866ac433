/*
 * Wraps the card_2 layout, whose root is a single MaterialCardView, and gives callers that card as
 * a typed field. Inflation ends in bind, which only casts the root, so nothing inside the card is
 * looked up or checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;

public final class CardBinding2 {

    @NonNull
    public final MaterialCardView card;

    public CardBinding2(@NonNull MaterialCardView card) {
        this.card = card;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return card;
    }

    @NonNull
    public static CardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on, so the inflater only takes layout parameters from
        // parent and the view is added by hand below. A true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.card_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A layout root of any other type throws ClassCastException here.
        return new CardBinding2((MaterialCardView) rootView);
    }
}
