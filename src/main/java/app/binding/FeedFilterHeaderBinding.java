/*
 * Binds the feed_filter_header layout. inflate builds the tree, and bind looks up the two text
 * views beneath the root; the constructor then stores them together with the root. If either
 * lookup fails, bind throws a NullPointerException naming the missing ID, and no binding is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

/**
 * The feed's filter header: a LinearLayout root with the filter label and the count of applied
 * filters.
 */
public final class FeedFilterHeaderBinding {
    /**
     * layout is the root itself, public here and also returned by getRoot. bind casts the root to
     * LinearLayout, so any other root type throws ClassCastException.
     */
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView filterTextView;
    /**
     * count1 is required just like filterTextView. A layout without it makes bind throw, even
     * after filterTextView was found.
     */
    @NonNull
    public final TextView count1;

    public FeedFilterHeaderBinding(@NonNull LinearLayout layout, @NonNull TextView filterTextView, @NonNull TextView count1) {
        this.layout = layout;
        this.filterTextView = filterTextView;
        this.count1 = count1;
    }

    @NonNull
    public LinearLayout getRoot() {
        return layout;
    }

    @NonNull
    public static FeedFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it. With false,
     * parent only lends layout parameters.
     */
    @NonNull
    public static FeedFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feed_filter_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedFilterHeaderBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.filterTextView;
            TextView filterTextView = ViewBindings.findChildViewById(rootView, id);
            if (filterTextView == null) {
                break missingId;
            }

            id = R.id.count1;
            TextView count1 = ViewBindings.findChildViewById(rootView, id);
            if (count1 == null) {
                break missingId;
            }

            return new FeedFilterHeaderBinding((LinearLayout) rootView, filterTextView, count1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
