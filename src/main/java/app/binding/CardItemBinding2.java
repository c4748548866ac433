/*
 * Binds the card_item layout, a MaterialCardView root with seven required children: icons, two
 * texts and a divider. There are two routes. The two-argument inflate does its own lookups with
 * explicit casts, while the three-argument inflate hands the tree to bind. Both routes check the
 * same IDs in the same order and throw a NullPointerException naming the first one missing. Either
 * route stores the views in final public fields.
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

public final class CardItemBinding2 {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order follows the lookup order, not the field declaration order. Four
     * parameters are ImageViews, so swapping two of them still compiles and silently crosses the
     * fields.
     */
    public CardItemBinding2(@NonNull MaterialCardView rootView, @NonNull ImageView leadingIcon,
            @NonNull View divider, @NonNull TextView titleText, @NonNull ImageView startIcon,
            @NonNull TextView subtitleText, @NonNull ImageView endIcon,
            @NonNull ImageView statusIcon) {
        this.card = rootView;
        this.leadingIcon = leadingIcon;
        this.divider = divider;
        this.titleText = titleText;
        this.startIcon = startIcon;
        this.subtitleText = subtitleText;
        this.endIcon = endIcon;
        this.statusIcon = statusIcon;
    }

    /**
     * parent only supplies layout parameters for the root; the view is never added to it, so the
     * caller must attach it. This route does not go through bind, so a change to the required IDs
     * must be made here and in bind alike.
     */
    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.card_item, parent, false);
        int id;
        missingId: {
            id = R.id.leading_icon;
            // The explicit cast runs before the null check. A view of the wrong type throws
            // ClassCastException on this line, while a null result casts without error and is
            // caught by the check below.
            ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.leading_icon);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.divider;
            // Kept as a plain View, so a divider of any widget type is accepted.
            View divider = ViewBindings.findChildViewById(root, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.title_text);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.start_icon;
            ImageView startIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.start_icon);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.subtitle_text);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.end_icon;
            ImageView endIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.end_icon);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.status_icon);
            if (statusIcon == null) {
                break missingId;
            }

            // The root cast comes last. A root that is not a MaterialCardView throws
            // ClassCastException only after all seven children were found.
            return new CardItemBinding2((MaterialCardView) root, leadingIcon, divider, titleText,
                    startIcon, subtitleText, endIcon, statusIcon);
        }

        // Example: if title_text is absent, id was set to R.id.title_text just before the failed
        // lookup. The message then carries that entry's name, and leading_icon and divider are
        // discarded even though they were found.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public MaterialCardView getRoot() {
        return card;
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the root's layout_ attributes, so the caller
        // must set layout parameters before adding the card anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the same layout as the two-argument overload. The difference is that bind does
        // the lookups and the result may be attached.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.leading_icon;
            // Here the compiler inserts the ImageView cast at the assignment, so a wrong view type
            // fails before the null check, as in the explicit casts above.
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.start_icon;
            ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.end_icon;
            ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order, which groups the views
            // by lookup order rather than by type.
            return new CardItemBinding2((MaterialCardView) rootView, leadingIcon, divider, titleText, startIcon, subtitleText, endIcon, statusIcon);
        }
        // A null rootView also lands here: findChildViewById returns null for it, then
        // getResources throws a plain NullPointerException instead of the missing-ID one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
