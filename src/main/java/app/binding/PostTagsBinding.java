package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrino.education.community.community.creation.PostCreationTagCardView;
import com.google.android.flexbox.FlexboxLayout;

public final class PostTagsBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FlexboxLayout tagsLayout;

    /**
     * subtitleText and subtitleText2 share a type. The field subtitleText always receives the
     * third argument, so their order at the call site matters.
     */
    public PostTagsBinding(
            @NonNull PostCreationTagCardView rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView subtitleText2,
            @NonNull FlexboxLayout tagsLayout
    ) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagsLayout = tagsLayout;
    }
}
