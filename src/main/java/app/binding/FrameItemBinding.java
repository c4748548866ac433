package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FrameItemBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Two FrameLayouts arrive by position: the first becomes frameLayout and the last becomes
     * contentFrame. Swapping them compiles but swaps the fields.
     */
    public FrameItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull FrameLayout frameLayout
    ) {
        this.frameLayout = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.contentFrame = frameLayout;
    }
}
