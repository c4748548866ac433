package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrino.education.community.view.OutlineTextView;

/**
 * Holds a layout's views. The LinearLayout root is stored as rootLayout.
 */
public final class OutlineTitleBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final OutlineTextView outlineText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * titleText and subtitleText share a type, so swapping them at the call site compiles but
     * binds the wrong views.
     */
    public OutlineTitleBinding(
            @NonNull LinearLayout rootView,
            @NonNull OutlineTextView outlineText,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootLayout = rootView;
        this.outlineText = outlineText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
