package app.binding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

/**
 * The root is the FragmentContainerView itself, so fragments are hosted directly in it.
 */
public final class FragmentHostBinding3 {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentHostBinding3(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

}
