package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a ConstraintLayout root with one ImageView and one TextView, stored as passed.
 */
public final class ImageTextBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView text;

    public ImageTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView image,
            @NonNull TextView text) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.text = text;
    }
}
