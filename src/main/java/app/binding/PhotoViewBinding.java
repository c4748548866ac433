/*
 * Binds the photo_view layout, a FrameLayout root with two ImageViews, a ProgressBar and a
 * PhotoView. inflate builds the tree and passes it to bind, which looks the four up by id in order
 * and throws a NullPointerException naming the first missing one. The PhotoView is exposed twice,
 * as photoView and zoomableImage, both set from one constructor argument.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * firstImage and secondImage are two distinct ImageViews from separate ids.
     */
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final PhotoView photoView;

    /** The same view as photoView, under the name the zoom screen reads. */
    @NonNull
    public final PhotoView zoomableImage;

    public PhotoViewBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ProgressBar progressBar, @NonNull PhotoView photoView) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.progressBar = progressBar;
        // Both PhotoView fields take the same object, so zoomableImage == photoView always holds;
        // there is no separate zoomableImage lookup.
        this.photoView = photoView;
        this.zoomableImage = photoView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; the root is added below when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoViewBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The last lookup; the one view found here fills both photoView and zoomableImage.
            id = R.id.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the top view is not a FrameLayout.
            return new PhotoViewBinding((FrameLayout) rootView, firstImage, secondImage, progressBar, photoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
