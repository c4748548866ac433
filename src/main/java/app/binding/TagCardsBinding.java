/*
 * Binds the tag_cards layout: a LinearLayout root with four PostCreationTagCardViews and a
 * ProgressBar, all required and found by ID. Both inflate overloads reach bind, which checks
 * firstTagCard, then progressBar, then the other three cards. It throws a NullPointerException
 * naming the first one missing, and casts the root and builds the holder only after all five
 * resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.community.creation.PostCreationTagCardView;

public final class TagCardsBinding {
    /**
     * The root is kept private and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;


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
     * Four parameters share the card type, so the positional order here and in bind's call decides
     * which card lands in which field, and a swap would still compile.
     */
    public TagCardsBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull PostCreationTagCardView tagCardView,
            @NonNull ProgressBar progressBar,
            @NonNull PostCreationTagCardView tagCardView2,
            @NonNull PostCreationTagCardView tagCardView3,
            @NonNull PostCreationTagCardView tagCardView4
    ) {
        this.rootView = linearLayout;
        this.firstTagCard = tagCardView;
        this.progressBar = progressBar;
        this.secondTagCard = tagCardView2;
        this.thirdTagCard = tagCardView3;
        this.fourthTagCard = tagCardView4;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation; a non-null parent only supplies layout params before the optional
        // attach.
        View root = inflater.inflate(R.layout.tag_cards, parent, false);
        if (attachToParent) {
            // NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagCardsBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.firstTagCard;
            PostCreationTagCardView firstTagCard = ViewBindings.findChildViewById(rootView, id);
            if (firstTagCard == null) {
                break missingId;
            }

            // progressBar sits between the first and second card in the check order, so with it
            // and secondTagCard both missing the message names progressBar.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.secondTagCard;
            PostCreationTagCardView secondTagCard = ViewBindings.findChildViewById(rootView, id);
            if (secondTagCard == null) {
                break missingId;
            }

            id = R.id.thirdTagCard;
            PostCreationTagCardView thirdTagCard = ViewBindings.findChildViewById(rootView, id);
            if (thirdTagCard == null) {
                break missingId;
            }

            id = R.id.fourthTagCard;
            PostCreationTagCardView fourthTagCard = ViewBindings.findChildViewById(rootView, id);
            if (fourthTagCard == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a LinearLayout, raised after all five
            // lookups.
            return new TagCardsBinding((LinearLayout) rootView, firstTagCard, progressBar, secondTagCard, thirdTagCard, fourthTagCard);
        }
        // Example: a missing fourthTagCard gives a message ending in id/fourthTagCard.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
