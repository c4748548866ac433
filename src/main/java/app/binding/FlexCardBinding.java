/*
 * Binds the flex_card layout, a MaterialCardView root with six required children, including a
 * FlexboxLayout from the flexbox library. inflate builds the tree and passes it to bind. bind
 * checks each ID in order and either builds the binding or throws naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;

public final class FlexCardBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View divider;

    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow bind's lookup order. Four of them are TextViews, so swapping two compiles
     * and silently crosses those fields.
     */
    public FlexCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleText,
            @NonNull View divider, @NonNull TextView subtitleText,
            @NonNull TextView descriptionText,
            @NonNull com.google.android.flexbox.FlexboxLayout flexLayout,
            @NonNull TextView footerText) {
        this.card = rootView;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.flexLayout = flexLayout;
        this.footerText = footerText;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return card;
    }

    @NonNull
    public static FlexCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; a true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.flex_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexCardBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.titleText;
            // The TextView cast is applied at this assignment, so a view of another type throws
            // ClassCastException before the null check.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider;
            // Typed View, so the divider may be any widget.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.flexLayout;
            // The FlexboxLayout cast happens here; a LinearLayout or other layout at this ID
            // throws ClassCastException.
            com.google.android.flexbox.FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexLayout == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root cast to MaterialCardView runs only after all six children are found.
            return new FlexCardBinding((MaterialCardView) rootView, titleText, divider, subtitleText, descriptionText, flexLayout, footerText);
        }
        // A null rootView also arrives here, since findChildViewById returns null for it, and
        // getResources then throws a plain NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
