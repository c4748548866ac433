package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds a LinearLayout and a TextView. Both fields are final and assigned exactly once in the
 * constructor.
 */
public final class LinearTextBinding {

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView;

    public LinearTextBinding(
            @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout,
            @NonNull TextView textView
    ) {
        this.linearLayout = linearLayout;
        this.textView = textView;
    }
}
