package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FrameTextBinding {
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView titleView;

    /**
     * Title comes before description. Both are TextView, so swapping them compiles but binds the
     * wrong views.
     */
    public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView2, @NonNull TextView descriptionView2) {
        this.frameLayout = rootView;
        this.titleView = titleView2;
        this.descriptionView = descriptionView2;
    }
}
