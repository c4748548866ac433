/*
 * Binds a LinearLayout holding three TextViews: title, subtitle and footer. Both inflate overloads
 * lead to bind, which requires all three children and reports the first missing one by resource
 * name.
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

public final class FourTextLayoutBinding {
    @NonNull
    public final TextView footerView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * rootView is stored as layout, which getRoot returns. The three TextViews share one type, so
     * a swapped argument still compiles and mislabels the fields.
     */
    public FourTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView2, @NonNull TextView subtitleView2, @NonNull TextView footerView2) {
        this.layout = rootView;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.footerView = footerView2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return layout;
    }

    @NonNull
    public static FourTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FourTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the LinearLayout is returned and bound even when parent is
        // given; parent only supplies its layout params.
        View root = inflater.inflate(R.layout.four_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourTextLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Example: title and subtitle found but no footerView leaves id at R.id.footerView, and
        // the exception names that entry.
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.footerView;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after the three
            // lookups have already succeeded.
            return new FourTextLayoutBinding((LinearLayout) rootView, titleView, subtitleView, footerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
