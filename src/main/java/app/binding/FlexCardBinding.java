package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Card binding whose root is the MaterialCardView itself, kept in card.
 */
public final class FlexCardBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View divider;

    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Four TextViews arrive in the order title, subtitle, description, footer, with divider and
     * flexLayout between. Swapping two TextViews still compiles.
     */
    public FlexCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleText,
            @NonNull View divider, @NonNull TextView subtitleText,
            @NonNull TextView descriptionText,
            @NonNull com.google.android.flexbox.FlexboxLayout flexLayout,
            @NonNull TextView footerText) {
        this.card = rootView;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.flexLayout = flexLayout;
        this.footerText = footerText;
    }
}
