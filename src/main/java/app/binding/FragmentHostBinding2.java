package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds a FrameLayout root and a FragmentContainerView. Both references are final.
 */
public final class FragmentHostBinding2 {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding2(@NonNull FrameLayout rootLayout, @NonNull FragmentContainerView fragmentContainer) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }
}
