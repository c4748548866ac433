package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import com.garrino.education.community.R;
import com.garrino.education.community.view.CircularProgressView;
import com.google.android.material.card.MaterialCardView;

import views.ViewFinder;

/**
 * Binding for the circular_card layout, whose root must be a MaterialCardView. Eleven views are
 * kept as fields.
 */
public final class CircularCardBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView badgeImage;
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

    @NonNull
    public static CircularCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only resolves layout params and the card is not added
        // to it. parent may be null.
        View root = inflater.inflate(R.layout.circular_card, parent, false);

        // id is updated before each lookup. When a view is missing, the exception names exactly
        // that view, the first one absent in this order.
        int id = R.id.avatarImage;
        ImageView avatarImage = (ImageView) ViewFinder.findView(root, R.id.avatarImage);
        if (avatarImage != null) {
            id = R.id.divider;
            View divider = ViewFinder.findView(root, R.id.divider);
            if (divider != null) {
                // The title is looked up by cardTitleText, not titleText. The field name and the
                // id differ.
                id = R.id.cardTitleText;
                TextView titleText = (TextView) ViewFinder.findView(root, R.id.cardTitleText);
                if (titleText != null) {
                    id = R.id.badgeImage;
                    ImageView badgeImage = (ImageView) ViewFinder.findView(root, R.id.badgeImage);
                    if (badgeImage != null) {
                        id = R.id.circularProgress;
                        CircularProgressView circularProgress = (CircularProgressView) ViewFinder.findView(root, R.id.circularProgress);
                        if (circularProgress != null) {
                            // The barrier is only required to be present; it is not kept.
                            id = R.id.content;
                            Barrier content = (Barrier) ViewFinder.findView(root, R.id.content);
                            if (content != null) {
                                id = R.id.statusImage;
                                ImageView statusImage = (ImageView) ViewFinder.findView(root, R.id.statusImage);
                                if (statusImage != null) {
                                    id = R.id.subtitleText;
                                    TextView subtitleText = (TextView) ViewFinder.findView(root, R.id.subtitleText);
                                    if (subtitleText != null) {
                                        id = R.id.actionImage;
                                        ImageView actionImage = (ImageView) ViewFinder.findView(root, R.id.actionImage);
                                        if (actionImage != null) {
                                            id = R.id.footerText;
                                            TextView footerText = (TextView) ViewFinder.findView(root, R.id.footerText);
                                            if (footerText != null) {
                                                id = R.id.closeImage;
                                                ImageView closeImage = (ImageView) ViewFinder.findView(root, R.id.closeImage);
                                                if (closeImage != null) {
                                                    // Every lookup succeeded. The root is cast to
                                                    // MaterialCardView here, so a different root type
                                                    // throws a ClassCastException rather than the
                                                    // NullPointerException below.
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
        // Reached only when a lookup returned null. getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
