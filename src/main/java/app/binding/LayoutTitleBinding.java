/*
 * Binds a LinearLayout with a title TextView and a Button. bind requires both children, but the
 * binding keeps only layout and titleView, so code that needs the button must look it up itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class LayoutTitleBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView titleView;

    public LayoutTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView2, @NonNull Button button) {
        this.layout = rootView;
        this.titleView = titleView2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return layout;
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The LinearLayout is inflated unattached and is the view bound; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.layout_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Both children must be present. A layout with a title but no R.id.button throws a
        // NullPointerException naming the button.
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new LayoutTitleBinding((LinearLayout) rootView, titleView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
