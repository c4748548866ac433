/*
 * Wraps the fragment_container layout, whose root is a FragmentContainerView, and exposes that
 * view as a typed field. bind only casts the root, so no child view is looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.garrino.education.community.R;

public final class FragmentHostBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding(@NonNull FragmentContainerView fragmentContainer) {
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public FragmentContainerView getRoot() {
        return fragmentContainer;
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a true attachToParent the container is added after inflation; a null parent then
        // throws at addView.
        View root = inflater.inflate(R.layout.fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Only a null rootView is rejected here; a wrong root type fails at the cast below.
            throw new NullPointerException("rootView");
        }
        // A root that is not a FragmentContainerView throws ClassCastException.
        return new FragmentHostBinding((FragmentContainerView) rootView);
    }
}
