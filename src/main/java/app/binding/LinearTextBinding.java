/*
 * Binds the linear_text layout: a LinearLayout root holding an ImageView and a TextView found by
 * ID. bind looks up imageView, then textView, and throws a NullPointerException naming the first
 * one missing. It casts the root only when both exist.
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

public final class LinearTextBinding {

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView;

    /** The slide image (R.id.imageView). */
    @NonNull
    public final ImageView image;

    /**
     * Parameter order puts the image first and the root second, unlike the field order; bind
     * passes them in this order.
     */
    public LinearTextBinding(
            @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout,
            @NonNull TextView textView
    ) {
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.image = imageView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return linearLayout;
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation; a non-null parent only contributes layout params until the optional
        // addView below.
        View root = inflater.inflate(R.layout.linear_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // rootView is cast here, in second position, so a root that is not a LinearLayout
            // throws ClassCastException after both lookups passed.
            return new LinearTextBinding(imageView, (LinearLayout) rootView, textView);
        }
        // Example: if textView is missing, the message ends in id/textView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
