/*
 * Binds the image_text layout, a ConstraintLayout root with a required image and text view.
 * inflate builds the tree and passes it to bind. bind checks the image, then the text, and throws
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class ImageTextBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView text;

    /**
     * Parameter order differs from field declaration order, but image and text have distinct
     * types, so a swap fails to compile.
     */
    public ImageTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView image,
            @NonNull TextView text) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.text = text;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; attaching with a null parent throws at addView.
        View root = inflater.inflate(R.layout.image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.image;
            // findChildViewById searches beneath the root's children, never the root itself. The
            // ImageView cast is applied at this assignment.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs only after both children are found.
            return new ImageTextBinding((ConstraintLayout) rootView, image, text);
        }
        // Example: a layout with the image but no text fails here with id equal to R.id.text. A
        // null rootView also ends here, failing in getResources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
