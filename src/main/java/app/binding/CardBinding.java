package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * rootView becomes cardView. Title, subtitle and detail share the TextView type, so swapping
     * them compiles but binds the wrong views.
     */
    public CardBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleView2, @NonNull TextView subtitleView2, @NonNull TextView detailView2, @NonNull ImageView iconView2) {
        this.cardView = rootView;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.detailView = detailView2;
        this.iconView = iconView2;
    }
}
