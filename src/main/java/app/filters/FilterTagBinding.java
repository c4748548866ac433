/*
 * Binds the filter-chip layout to typed view fields. inflate inflates the layout and hands its
 * root to bind, which finds the title and erase views by ID and builds the holder, or throws with
 * the first ID it could not find. The three fields are set once in the constructor; callers read
 * them directly, or the root through getRoot.
 */
package app.filters;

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

/**
 * An applied filter chip of the feed header: a LinearLayout root with the tag's title and its erase
 * icon.
 */
public final class FilterTagBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tagTitle;
    @NonNull
    public final ImageView eraseTag;

    public FilterTagBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tagTitle, @NonNull ImageView eraseTag) {
        this.rootLayout = rootLayout;
        this.tagTitle = tagTitle;
        this.eraseTag = eraseTag;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FilterTagBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root takes no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout params, and attaching happens below, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.filter_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterTagBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.tagTitle;
            TextView tagTitle = ViewBindings.findChildViewById(rootView, id);
            if (tagTitle == null) {
                break missingId;
            }

            id = R.id.eraseTag;
            ImageView eraseTag = ViewBindings.findChildViewById(rootView, id);
            if (eraseTag == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root throws
            // ClassCastException.
            return new FilterTagBinding((LinearLayout) rootView, tagTitle, eraseTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
