package app.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class FrameCardBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleView;

    /**
     * MaterialCardView is itself a FrameLayout, so swapping the first two arguments still compiles
     * but binds the wrong views.
     */
    public FrameCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView2, @NonNull TextView titleView2, @NonNull ProgressBar progressBar2) {
        this.frameLayout = rootView;
        this.cardView = cardView2;
        this.titleView = titleView2;
        this.progressBar = progressBar2;
    }
}
