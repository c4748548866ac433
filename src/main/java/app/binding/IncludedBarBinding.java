/*
 * Binds the included_bar layout, whose root is a MaterialCardView, to typed fields. inflate builds
 * the tree and hands its root to bind. bind looks up seven views by ID in a fixed order and, once
 * all are found, builds the binding with the root cast to MaterialCardView. The first lookup that
 * returns null ends the search, and bind throws a NullPointerException naming that view's
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The topic bar included in the post-creation screen: a MaterialCardView root with the topic
 * title, its hint, two choice layouts, the action text, the change-topic text and a Group.
 */
public final class IncludedBarBinding {
    /**
     * cardView is the root, the same object getRoot returns. It is never looked up by ID, only
     * cast from the view bind receives, so a root of another type fails with ClassCastException.
     */
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView changeTopicText;
    /**
     * A ConstraintLayout Group is a helper that sets the visibility of the views it references
     * together. Here it is found and required like any other view.
     */
    @NonNull
    public final Group group;

    public IncludedBarBinding(@NonNull MaterialCardView cardView, @NonNull TextView titleText, @NonNull TextView hintText, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull TextView actionText, @NonNull TextView changeTopicText, @NonNull Group group) {
        this.cardView = cardView;
        this.titleText = titleText;
        this.hintText = hintText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.actionText = actionText;
        this.changeTopicText = changeTopicText;
        this.group = group;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return cardView;
    }

    @NonNull
    public static IncludedBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned root is the card itself rather than parent. With
        // attachToParent true the card is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.included_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedBarBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.leftLayout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.rightLayout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.changeTopicText;
            TextView changeTopicText = ViewBindings.findChildViewById(rootView, id);
            if (changeTopicText == null) {
                break missingId;
            }

            // group is looked up last, so when the group and any earlier view are both missing,
            // the message names the earlier view.
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            // Six arguments come in same-typed runs: four TextView and two LinearLayout. Their
            // order must match the constructor's exactly, because the compiler would not catch a
            // swap.
            return new IncludedBarBinding((MaterialCardView) rootView, titleText, hintText, leftLayout, rightLayout, actionText, changeTopicText, group);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
