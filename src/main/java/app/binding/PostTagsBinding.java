/*
 * Inflates the post_create_add_tag_view merge layout into a PostCreationTagCardView and binds its
 * texts and tag FlexboxLayout by ID. With no root of its own, the layout's views are added
 * straight into the parent, and bind searches and casts that same parent. bind checks four IDs in
 * order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.community.creation.PostCreationTagCardView;
import com.google.android.flexbox.FlexboxLayout;

public final class PostTagsBinding {
    /**
     * The PostCreationTagCardView that received the merged views, reached through getRoot.
     */
    @NonNull
    private final PostCreationTagCardView rootView;


    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FlexboxLayout tagsLayout;

    public PostTagsBinding(
            @NonNull PostCreationTagCardView rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView subtitleText2,
            @NonNull FlexboxLayout tagsLayout
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagsLayout = tagsLayout;
    }

    @NonNull
    public PostCreationTagCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PostTagsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is a <merge>: its views are added to parent, which becomes the root.
        inflater.inflate(R.layout.post_create_add_tag_view, parent);
        // parent must be a PostCreationTagCardView, because bind casts it after its lookups and
        // otherwise throws ClassCastException.
        return bind(parent);
    }

    @NonNull
    public static PostTagsBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Lookups use the IDs title_text, subtitle_text, imageView and tags_layout in that order,
        // and the first missing one is reported.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.imageView;
            TextView subtitleText2 = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText2 == null) {
                break missingId;
            }

            id = R.id.tags_layout;
            FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            return new PostTagsBinding((PostCreationTagCardView) rootView, titleText, subtitleText, subtitleText2, tagsLayout);
        }
        // Example: without a tags_layout view, the message ends in id/tags_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
