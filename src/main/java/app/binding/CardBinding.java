/*
 * Holds typed references to the card layout's MaterialCardView root and its four required
 * children: title, subtitle and detail TextViews and an icon ImageView. Both inflate overloads end
 * in bind, which looks each child up by ID in a fixed order and throws on the first one it cannot
 * find, so a binding returned by bind has no null field. Callers inflate once and then reach the
 * views through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;

public final class CardBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    public CardBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleView2, @NonNull TextView subtitleView2, @NonNull TextView detailView2, @NonNull ImageView iconView2) {
        this.cardView = rootView;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.detailView = detailView2;
        this.iconView = iconView2;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return cardView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the card layout params generated by parent
        // while still returning the card; addView then attaches it only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Lookups run title, subtitle, detail, icon. If detailView and iconView are both absent,
        // id still holds R.id.detailView when the break fires, so only that one is reported.
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.detailView;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.iconView;
            // The generic result is cast at this assignment, so a view with this ID that is not an
            // ImageView throws ClassCastException instead of the missing-view error.
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            return new CardBinding((MaterialCardView) rootView, titleView, subtitleView, detailView, iconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
