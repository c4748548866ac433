/*
 * Wraps the fragment_slot layout, whose root is a FragmentContainerView, and exposes that
 * container as a typed field. bind only casts the root, so nothing inside it is checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.garrino.education.community.R;

public final class FragmentSlotBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentSlotBinding(@NonNull FragmentContainerView fragmentContainer) {
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public FragmentContainerView getRoot() {
        return fragmentContainer;
    }

    @NonNull
    public static FragmentSlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the optional addView afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSlotBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast is the only type check; any other root class throws ClassCastException.
        return new FragmentSlotBinding((FragmentContainerView) rootView);
    }
}
