/*
 * Binds a LinearLayout header with one TextView. With a single required child, bind needs no
 * labeled block: it either returns a binding or throws naming R.id.titleView. HomeScreenBinding
 * calls bind directly on its included header view.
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

public final class HeaderBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView titleView;

    public HeaderBinding(@NonNull LinearLayout layout2, @NonNull TextView titleView2) {
        this.layout = layout2;
        this.titleView = titleView2;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        // id is kept only to build the error message; the lookup below passes the constant itself.
        int id = R.id.titleView;
        TextView titleView2 = (TextView) ViewBindings.findChildViewById(view, R.id.titleView);
        if (titleView2 != null) {
            // A view that is not a LinearLayout throws ClassCastException here. That includes an
            // included header whose layout root has another type.
            return new HeaderBinding((LinearLayout) view, titleView2);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return layout;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
