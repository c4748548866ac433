/*
 * Binds a FrameLayout holding a title TextView and a description TextView. Both inflate overloads
 * lead to bind, which requires both children and throws with the resource name of the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class FrameTextBinding {
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView titleView;

    /**
     * titleView2 and descriptionView2 are both TextViews, so swapping them compiles and crosses
     * the two fields.
     */
    public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView2, @NonNull TextView descriptionView2) {
        this.frameLayout = rootView;
        this.titleView = titleView2;
        this.descriptionView = descriptionView2;
    }

    @NonNull
    public FrameLayout getRoot() {
        return frameLayout;
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned and bound view is the FrameLayout, not parent.
        View root = inflater.inflate(R.layout.frame_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // titleView is checked first, so a layout missing both children reports R.id.titleView.
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.descriptionView;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here.
            return new FrameTextBinding((FrameLayout) rootView, titleView, descriptionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
