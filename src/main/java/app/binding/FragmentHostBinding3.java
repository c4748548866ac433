/*
 * Inflates the fragment_host_3 layout, whose root is a FragmentContainerView, and wraps that root
 * as the binding's only view. bind looks nothing up by ID; it rejects null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.garrino.education.community.R;

public final class FragmentHostBinding3 {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentHostBinding3(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHostBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params without attaching it; the attach
        // step below needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_host_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding3 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException results if the view is not a FragmentContainerView.
        return new FragmentHostBinding3((FragmentContainerView) rootView);
    }
}
