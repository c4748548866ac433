/*
 * Binds the scroll_text layout: a ScrollView root with three TextViews found by ID. bind checks
 * titleText, bodyText and footerText in that order and throws a NullPointerException naming the
 * first one missing. It casts the root only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class ScrollTextBinding {

    /**
     * The ScrollView root; the three TextViews are found beneath it.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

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

    @NonNull
    public ScrollView getRoot() {
        return scrollView;
    }

    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only provides layout params here; attaching waits for attachToParent.
        View root = inflater.inflate(R.layout.scroll_text, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollTextBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // With bodyText and footerText both missing, only bodyText is reported, since it is
        // checked first.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a ScrollView, raised after the three
            // lookups.
            return new ScrollTextBinding((ScrollView) rootView, titleText, bodyText, footerText);
        }
        // Example: a missing footerText yields a message ending in id/footerText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
