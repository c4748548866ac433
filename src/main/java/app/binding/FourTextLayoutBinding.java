package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FourTextLayoutBinding {
    @NonNull
    public final TextView footerView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Only three text views are held: title, subtitle and footer, in that constructor order.
     */
    public FourTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView2, @NonNull TextView subtitleView2, @NonNull TextView footerView2) {
        this.layout = rootView;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.footerView = footerView2;
    }
}
