package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LayoutTitleBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView titleView;

    /**
     * The Button argument is accepted but not stored. Only layout and title are reachable.
     */
    public LayoutTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView2, @NonNull Button button) {
        this.layout = rootView;
        this.titleView = titleView2;
    }
}
