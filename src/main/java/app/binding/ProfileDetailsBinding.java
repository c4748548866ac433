/*
 * Binds the profile_details layout: a ScrollView root and twenty-five descendants found by ID.
 * They are thirteen TextViews, five ImageViews, six MaterialCardViews and one plain View. inflate
 * always ends in bind, which resolves the twenty-five IDs in a fixed order and throws a
 * NullPointerException naming the first one missing. Only a complete set reaches the constructor,
 * which takes twenty-six views positionally with the root first. bind's argument order must
 * therefore match it exactly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;

public final class ProfileDetailsBinding {

    /**
     * The root, returned by getRoot; every other field is a view found beneath it.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialCardView firstCardView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView firstValue;

    @NonNull
    public final MaterialCardView secondCardView;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView secondValue;

    /**
     * Typed as a plain View, so any view type carrying R.id.divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * thirdIcon, fourthIcon and fifthIcon are each checked in bind just before the card of the
     * same ordinal.
     */
    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final MaterialCardView thirdCardView;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView thirdValue;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final MaterialCardView fourthCardView;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fourthValue;

    @NonNull
    public final ImageView fifthIcon;

    @NonNull
    public final MaterialCardView fifthCardView;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView fifthValue;

    /**
     * Set from the R.id.sixthCardView lookup, which bind requires like the rest, so a binding
     * built by bind holds a view here.
     */
    public final MaterialCardView sixthCardView;

    @NonNull
    public final TextView footerText;

    /**
     * Twenty-six positional parameters, many of the same type, so a swapped pair of TextViews or
     * cards would still compile and wire the wrong views; keep this order in step with bind's
     * call.
     */
    public ProfileDetailsBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageView avatarImage,
            @NonNull MaterialCardView firstCardView,
            @NonNull TextView firstLabel,
            @NonNull TextView firstValue,
            @NonNull ImageView imageView,
            @NonNull MaterialCardView secondCardView,
            @NonNull TextView secondLabel,
            @NonNull TextView secondValue,
            @NonNull View divider,
            @NonNull ImageView thirdIcon,
            @NonNull MaterialCardView thirdCardView,
            @NonNull TextView thirdLabel,
            @NonNull TextView thirdValue,
            @NonNull ImageView fourthIcon,
            @NonNull MaterialCardView fourthCardView,
            @NonNull TextView fourthLabel,
            @NonNull TextView fourthValue,
            @NonNull ImageView fifthIcon,
            @NonNull MaterialCardView fifthCardView,
            @NonNull TextView fifthLabel,
            @NonNull TextView fifthValue,
            MaterialCardView sixthCardView,
            @NonNull TextView footerText
    ) {
        this.scrollView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.firstCardView = firstCardView;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.secondCardView = secondCardView;
        this.secondLabel = secondLabel;
        this.secondValue = secondValue;
        this.divider = divider;
        this.thirdIcon = thirdIcon;
        this.thirdCardView = thirdCardView;
        this.thirdLabel = thirdLabel;
        this.thirdValue = thirdValue;
        this.fourthIcon = fourthIcon;
        this.fourthCardView = fourthCardView;
        this.fourthLabel = fourthLabel;
        this.fourthValue = fourthValue;
        this.fifthIcon = fifthIcon;
        this.fifthCardView = fifthCardView;
        this.fifthLabel = fifthLabel;
        this.fifthValue = fifthValue;
        this.sixthCardView = sixthCardView;
        this.footerText = footerText;
    }

    /**
     * Returns the ScrollView stored at construction, not a looked-up child.
     */
    @NonNull
    public ScrollView getRoot() {
        return scrollView;
    }

    @NonNull
    public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root returns unattached and the caller adds it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a non-null parent only lends layout params before the optional
        // addView below.
        View root = inflater.inflate(R.layout.profile_details, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileDetailsBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Lookups run titleText, subtitleText and avatarImage first, then the numbered groups in
        // turn, then sixthCardView and footerText; the first null ends the search.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.firstCardView;
            MaterialCardView firstCardView = ViewBindings.findChildViewById(rootView, id);
            if (firstCardView == null) {
                break missingId;
            }

            // firstLabel and firstValue are separate required IDs, so a layout that drops either
            // one fails the bind and names that ID.
            id = R.id.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.firstValue;
            TextView firstValue = ViewBindings.findChildViewById(rootView, id);
            if (firstValue == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.secondCardView;
            MaterialCardView secondCardView = ViewBindings.findChildViewById(rootView, id);
            if (secondCardView == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.secondValue;
            TextView secondValue = ViewBindings.findChildViewById(rootView, id);
            if (secondValue == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.thirdIcon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.thirdCardView;
            MaterialCardView thirdCardView = ViewBindings.findChildViewById(rootView, id);
            if (thirdCardView == null) {
                break missingId;
            }

            id = R.id.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.thirdValue;
            TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
            if (thirdValue == null) {
                break missingId;
            }

            id = R.id.fourthIcon;
            ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            // Each card is looked up on its own, apart from its label and value, so reordering
            // views in the layout has no effect here. Reordering these blocks, however, changes
            // which missing ID is reported first.
            id = R.id.fourthCardView;
            MaterialCardView fourthCardView = ViewBindings.findChildViewById(rootView, id);
            if (fourthCardView == null) {
                break missingId;
            }

            id = R.id.fourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.fourthValue;
            TextView fourthValue = ViewBindings.findChildViewById(rootView, id);
            if (fourthValue == null) {
                break missingId;
            }

            id = R.id.fifthIcon;
            ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fifthIcon == null) {
                break missingId;
            }

            id = R.id.fifthCardView;
            MaterialCardView fifthCardView = ViewBindings.findChildViewById(rootView, id);
            if (fifthCardView == null) {
                break missingId;
            }

            id = R.id.fifthLabel;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.fifthValue;
            TextView fifthValue = ViewBindings.findChildViewById(rootView, id);
            if (fifthValue == null) {
                break missingId;
            }

            // Only the card itself is required for the sixth group; no label, value or icon is
            // looked up with it.
            id = R.id.sixthCardView;
            MaterialCardView sixthCardView = ViewBindings.findChildViewById(rootView, id);
            if (sixthCardView == null) {
                break missingId;
            }

            // footerText is the last check, so it is reached only when all twenty-four earlier
            // views were found.
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast to ScrollView here, after all twenty-five lookups, so a different
            // root type throws ClassCastException instead of the missing-view error.
            return new ProfileDetailsBinding((ScrollView) rootView, titleText, subtitleText, avatarImage, firstCardView, firstLabel, firstValue, imageView, secondCardView, secondLabel, secondValue, divider, thirdIcon, thirdCardView, thirdLabel, thirdValue, fourthIcon, fourthCardView, fourthLabel, fourthValue, fifthIcon, fifthCardView, fifthLabel, fifthValue, sixthCardView, footerText);
        }
        // Example: with only footerText missing, every earlier lookup succeeds, id stays
        // R.id.footerText and the message ends in id/footerText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
