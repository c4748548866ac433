package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class ProgressCardBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Space spacer;
    @NonNull
    public final MaterialCardView secondCardView;
    @NonNull
    public final TextView secondTitleView;
    @NonNull
    public final ProgressBar secondProgressBar;


    /**
     * Holds two card, title and progress groups around a Space. The groups have matching types, so
     * swapping first and second group arguments compiles but mixes which views each field holds.
     */
    public ProgressCardBinding(@NonNull LinearLayout layout, @NonNull MaterialCardView cardView, @NonNull TextView titleView, @NonNull ProgressBar progressBar, @NonNull Space spacer, @NonNull MaterialCardView secondCardView, @NonNull TextView secondTitleView, @NonNull ProgressBar secondProgressBar) {
        this.layout = layout;
        this.cardView = cardView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.spacer = spacer;
        this.secondCardView = secondCardView;
        this.secondTitleView = secondTitleView;
        this.secondProgressBar = secondProgressBar;
    }
}
