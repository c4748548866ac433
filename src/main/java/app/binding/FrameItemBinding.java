/*
 * Binds the frame_item layout: a FrameLayout root plus an ImageView, a TextView and a nested
 * FrameLayout found by ID. bind checks imageView, textView and contentFrame in that order and
 * throws a NullPointerException naming the first one missing. The root is cast only after all
 * three resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class FrameItemBinding {

    /**
     * This is the root FrameLayout, despite the name; the inner frame from R.id.contentFrame is
     * the separate contentFrame field.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The last parameter, called frameLayout, is the inner frame and goes to contentFrame, while
     * rootView fills the field named frameLayout.
     */
    public FrameItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull FrameLayout frameLayout
    ) {
        this.frameLayout = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.contentFrame = frameLayout;
    }

    @NonNull
    public FrameLayout getRoot() {
        return frameLayout;
    }

    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frame_item, parent, false);
        // attachToParent true with a null parent fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameItemBinding bind(@NonNull View rootView) {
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

            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // The root goes first and contentFrame last, matching the crossed names in the
            // constructor.
            return new FrameItemBinding((FrameLayout) rootView, imageView, textView, contentFrame);
        }
        // Example: a missing contentFrame leaves id at R.id.contentFrame, and the message ends in
        // id/contentFrame.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
