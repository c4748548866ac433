package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class IconTextBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView textView;

    /**
     * Unlike the other bindings, the root comes second: icon first, then the LinearLayout root,
     * then text.
     */
    public IconTextBinding(@NonNull ImageView iconView2, @NonNull LinearLayout rootView, @NonNull TextView textView2) {
        this.layout = rootView;
        this.textView = textView2;
        this.iconView = iconView2;
    }
}
