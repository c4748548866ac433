/*
 * Binds the filter type title layout to typed fields. inflate builds the view tree and passes it
 * to bind, which looks up each required child by ID and builds the binding from them. If a child
 * is missing, bind throws an exception naming that ID. The root view is cast to LinearLayout, so
 * the layout's root must be one, or bind throws ClassCastException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

/**
 * A filter type row: a LinearLayout root with the type's title, the expand icon, the selected count
 * and the area that clears them.
 */
public final class FilterTypeTitleBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView countText;
    @NonNull
    public final FrameLayout clickArea;

    public FilterTypeTitleBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull ImageView icon, @NonNull TextView countText, @NonNull FrameLayout clickArea) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.icon = icon;
        this.countText = countText;
        this.clickArea = clickArea;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FilterTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply the root's layout
        // params, while this method decides whether to add the root.
        View root = inflater.inflate(R.layout.filter_type_title, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterTypeTitleBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // The lookups run in the order titleText, icon, countText, clickArea. When several views
        // are missing, the first one in that order is the one reported.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.clickArea;
            FrameLayout clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }

            return new FilterTypeTitleBinding((LinearLayout) rootView, titleText, icon, countText, clickArea);
        }
        // Turns the numeric ID into its resource name in package:type/entry form, for example
        // ending in id/clickArea when only the click area is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
