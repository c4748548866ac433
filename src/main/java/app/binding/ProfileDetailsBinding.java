package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one profile details layout, so callers reach them through fields instead of
 * repeated lookups. All fields are final and set once in the constructor.
 */
public final class ProfileDetailsBinding {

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

    @NonNull
    public final View divider;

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

    public final MaterialCardView sixthCardView;

    @NonNull
    public final TextView footerText;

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
        // The root ScrollView is exposed under the name scrollView.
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
}
