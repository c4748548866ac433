package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.garrino.education.community.community.creation.PostCreationTagCardView;

/**
 * Fields are final and set once in the constructor.
 */
public final class TagCardsBinding {

    @NonNull
    public final PostCreationTagCardView firstTagCard;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final PostCreationTagCardView secondTagCard;

    @NonNull
    public final PostCreationTagCardView thirdTagCard;

    @NonNull
    public final PostCreationTagCardView fourthTagCard;

    /**
     * Four PostCreationTagCardView arguments bind by position to firstTagCard through
     * fourthTagCard, with the ProgressBar between the first and second. Reordering the cards
     * compiles unnoticed.
     */
    public TagCardsBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull PostCreationTagCardView tagCardView,
            @NonNull ProgressBar progressBar,
            @NonNull PostCreationTagCardView tagCardView2,
            @NonNull PostCreationTagCardView tagCardView3,
            @NonNull PostCreationTagCardView tagCardView4
    ) {
        this.firstTagCard = tagCardView;
        this.progressBar = progressBar;
        this.secondTagCard = tagCardView2;
        this.thirdTagCard = tagCardView3;
        this.fourthTagCard = tagCardView4;
    }
}
