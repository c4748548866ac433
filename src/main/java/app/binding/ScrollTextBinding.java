package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ScrollTextBinding {

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    /**
     * The three TextView arguments bind by position only. Passing them in another order compiles
     * but swaps title, body and footer.
     */
    public ScrollTextBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView titleText,
            @NonNull TextView bodyText,
            @NonNull TextView footerText
    ) {
        this.scrollView = rootView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }
}
