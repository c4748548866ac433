/*
 * Holds typed references to the views of the post_item layout. inflate turns the layout into a
 * view tree and hands its root to bind. bind finds eleven required children by ID and builds the
 * binding, or throws naming the first one absent. The feed code fills these fields from a post and
 * shows getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * One post of the community feed: status label, title, image, text preview with its "more"
 * mark, tags, author, date and the response and clap counts.
 */
public final class PostItemBinding {
    /**
     * The root passed to bind, cast to LinearLayout; exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView textPreview;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final FlexboxLayout tagContainer;

    @NonNull
    public final ImageView authorAvatar;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView responseCountView;

    @NonNull
    public final TextView clapCountView;

    /**
     * Stores the views as given with no checks. bind is the path that verifies each one was found
     * in the layout.
     */
    public PostItemBinding(@NonNull LinearLayout rootView, @NonNull TextView statusLabel, @NonNull TextView title, @NonNull ImageView image, @NonNull TextView textPreview, @NonNull TextView moreText, @NonNull FlexboxLayout tagContainer, @NonNull ImageView authorAvatar, @NonNull TextView authorName, @NonNull TextView dateView, @NonNull TextView responseCountView, @NonNull TextView clapCountView) {
        this.rootView = rootView;
        this.statusLabel = statusLabel;
        this.title = title;
        this.image = image;
        this.textPreview = textPreview;
        this.moreText = moreText;
        this.tagContainer = tagContainer;
        this.authorAvatar = authorAvatar;
        this.authorName = authorName;
        this.dateView = dateView;
        this.responseCountView = responseCountView;
        this.clapCountView = clapCountView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build matching layout params; false keeps it detached.
        // addView then attaches it on request, which needs a non-null parent. Either way bind gets
        // the layout's root, not the parent.
        View root = inflater.inflate(R.layout.post_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostItemBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // The block exits early on the first missing view, starting with statusLabel and ending
        // with clapCountView. So a layout missing several views reports only the earliest in this
        // order. findChildViewById looks below the root, so the root's own ID is never matched.
        missingId: {
            id = R.id.statusLabel;
            TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.textPreview;
            TextView textPreview = ViewBindings.findChildViewById(rootView, id);
            if (textPreview == null) {
                break missingId;
            }

            id = R.id.moreText;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.tagContainer;
            FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.authorAvatar;
            ImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (authorAvatar == null) {
                break missingId;
            }

            id = R.id.authorName;
            TextView authorName = ViewBindings.findChildViewById(rootView, id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.dateView;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.responseCountView;
            TextView responseCountView = ViewBindings.findChildViewById(rootView, id);
            if (responseCountView == null) {
                break missingId;
            }

            id = R.id.clapCountView;
            TextView clapCountView = ViewBindings.findChildViewById(rootView, id);
            if (clapCountView == null) {
                break missingId;
            }

            // Every lookup succeeded. The cast requires post_item's root to be a LinearLayout,
            // otherwise ClassCastException.
            return new PostItemBinding((LinearLayout) rootView, statusLabel, title, image, textPreview, moreText, tagContainer, authorAvatar, authorName, dateView, responseCountView, clapCountView);
        }
        // Only a break lands here. id still holds the failed lookup, and getResourceName renders
        // it as package:id/name for the exception text, for example one ending in id/tagContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
