/*
 * Wraps the reset-password success layout: inflate creates it, and bind checks that the close
 * button, image and logo are all present before building the binding, throwing with the first
 * missing view's resource name otherwise. The image and logo are checked for presence only and are
 * not held.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

/**
 * The phone's reset-password confirmation screen: a FrameLayout root with two images and the
 * close button; the binding keeps the root and the button.
 */
public final class ActivityResetPasswordSuccessBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView button;

    public ActivityResetPasswordSuccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout's own FrameLayout; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_reset_password_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordSuccessBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // The close button is checked first, so a layout lacking several of these views
            // reports the button before the image or logo.
            id = R.id.reset_password_success_close;
            ImageView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.reset_password_success_image;
            // Presence check only: the found view is discarded, but a layout without it still
            // fails to bind.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.reset_password_success_logo;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout and throws ClassCastException
            // otherwise.
            return new ActivityResetPasswordSuccessBinding((FrameLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
