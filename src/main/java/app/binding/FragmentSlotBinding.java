package app.binding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

/**
 * Same shape as FragmentHostBinding: one FragmentContainerView and nothing else.
 */
public final class FragmentSlotBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentSlotBinding(@NonNull FragmentContainerView fragmentContainer) {
        this.fragmentContainer = fragmentContainer;
    }
}
