/*
 * Binds the circular_card layout, a MaterialCardView root with ten child views: images, text, a
 * divider and a CircularProgressView. Two paths build it. The two-argument inflate resolves the
 * children with nested null checks, also requires a Barrier with id content, and never attaches
 * the root to parent. The three-argument inflate and bind use the labeled-block style, do not look
 * for the barrier, and attach only on request. Both paths take titleText from the cardTitleText id
 * and throw a NullPointerException naming the first id they could not resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.garrino.education.community.R;
import com.garrino.education.community.view.CircularProgressView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class CircularCardBinding {
    /**
     * The inflated root itself, returned by getRoot.
     */
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final View divider;
    /**
     * Read from the cardTitleText id, not titleText, in both lookup paths.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView badgeImage;
    /**
     * A CircularProgressView from the app's own view package; it is only located and stored here.
     */
    @NonNull
    public final CircularProgressView circularProgress;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView closeImage;

    public CircularCardBinding(@NonNull MaterialCardView cardView, @NonNull ImageView avatarImage, @NonNull View divider, @NonNull TextView titleText, @NonNull ImageView badgeImage, @NonNull CircularProgressView circularProgress, @NonNull ImageView statusImage, @NonNull TextView subtitleText, @NonNull ImageView actionImage, @NonNull TextView footerText, @NonNull ImageView closeImage) {
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
        this.circularProgress = circularProgress;
        this.statusImage = statusImage;
        this.subtitleText = subtitleText;
        this.actionImage = actionImage;
        this.footerText = footerText;
        this.closeImage = closeImage;
    }

    /**
     * parent is used only for layout params and may be null; the root is never added to it.
     */
    @NonNull
    public static CircularCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.circular_card, parent, false);

        // id is advanced before each lookup, so when the nesting falls through to the throw it
        // holds the id that failed. With avatarImage and divider found but no cardTitleText, the
        // message names cardTitleText.
        int id = R.id.avatarImage;
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(root, R.id.avatarImage);
        if (avatarImage != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(root, R.id.divider);
            if (divider != null) {
                id = R.id.cardTitleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.cardTitleText);
                if (titleText != null) {
                    id = R.id.badgeImage;
                    ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(root, R.id.badgeImage);
                    if (badgeImage != null) {
                        id = R.id.circularProgress;
                        CircularProgressView circularProgress = (CircularProgressView) ViewBindings.findChildViewById(root, R.id.circularProgress);
                        if (circularProgress != null) {
                            // The barrier is only required to be present; it is not kept.
                            id = R.id.content;
                            Barrier content = (Barrier) ViewBindings.findChildViewById(root, R.id.content);
                            if (content != null) {
                                id = R.id.statusImage;
                                ImageView statusImage = (ImageView) ViewBindings.findChildViewById(root, R.id.statusImage);
                                if (statusImage != null) {
                                    id = R.id.subtitleText;
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.subtitleText);
                                    if (subtitleText != null) {
                                        id = R.id.actionImage;
                                        ImageView actionImage = (ImageView) ViewBindings.findChildViewById(root, R.id.actionImage);
                                        if (actionImage != null) {
                                            id = R.id.footerText;
                                            TextView footerText = (TextView) ViewBindings.findChildViewById(root, R.id.footerText);
                                            if (footerText != null) {
                                                id = R.id.closeImage;
                                                ImageView closeImage = (ImageView) ViewBindings.findChildViewById(root, R.id.closeImage);
                                                if (closeImage != null) {
                                                    // Reached only after all eleven lookups succeed; the
                                                    // root is cast to MaterialCardView, which throws
                                                    // ClassCastException for any other top view.
                                                    return new CircularCardBinding((MaterialCardView) root, avatarImage, divider, titleText, badgeImage, circularProgress, statusImage, subtitleText, actionImage, footerText, closeImage);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from every failed null check, since no if has an else; getResourceName turns the
        // numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public MaterialCardView getRoot() {
        return cardView;
    }

    /**
     * Not the same as the two-argument inflate: this one goes through bind, so it skips the
     * barrier check.
     */
    @NonNull
    public static CircularCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircularCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the root is added below only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.circular_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircularCardBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // The ten lookups run in constructor order after the root; the first that returns null
            // breaks out with id set to that view's id.
            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The same id the two-argument inflate uses for the title, so both paths bind the same
            // TextView.
            id = R.id.cardTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.circularProgress;
            CircularProgressView circularProgress = ViewBindings.findChildViewById(rootView, id);
            if (circularProgress == null) {
                break missingId;
            }

            id = R.id.statusImage;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.actionImage;
            ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Last lookup: a missing closeImage is reported only when the other nine exist.
            id = R.id.closeImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // Unlike the nested path, nothing here requires the content barrier, so a tree without
            // it still binds.
            return new CircularCardBinding((MaterialCardView) rootView, avatarImage, divider, titleText, badgeImage, circularProgress, statusImage, subtitleText, actionImage, footerText, closeImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
