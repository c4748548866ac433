/*
 * Wraps the title_subtitle layout without any child lookup; bind casts the root once and the
 * constructor takes it for both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class TitleSubtitleBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public TitleSubtitleBinding(
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public TextView getRoot() {
        // When the binding came from bind, this returns the same view as subtitleText.
        return titleText;
    }

    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params. The root is added to it only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.title_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View rootView) {
        // The row is one TextView, the layout's root (with the id subtitleText): the binding holds
        // it as its root (titleText) and under its id (subtitleText).
        TextView subtitleText = (TextView) rootView;
        // ClassCastException if the root is not a TextView.
        return new TitleSubtitleBinding((TextView) rootView, subtitleText);
    }
}
