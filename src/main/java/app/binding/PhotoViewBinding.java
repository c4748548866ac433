package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds a FrameLayout root with a PhotoView, two ImageViews and a ProgressBar. firstImage and
 * secondImage share a type, so the constructor cannot catch them being swapped.
 */
public final class PhotoViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final PhotoView photoView;

    public PhotoViewBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ProgressBar progressBar, @NonNull PhotoView photoView) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.progressBar = progressBar;
        this.photoView = photoView;
    }
}
