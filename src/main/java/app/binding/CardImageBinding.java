package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardImageBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public CardImageBinding(
            @NonNull MaterialCardView rootView,
            @NonNull ImageView imageView,
            @NonNull TextView textView
    ) {
        this.cardView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }
}
