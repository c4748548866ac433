/*
 * Inflates the search_item layout, whose root is an EditText, and wraps that root as the binding's
 * only view. The three-argument inflate builds the binding directly instead of calling bind; both
 * paths cast the root to EditText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

public final class SearchItemBinding {
  @NonNull
  public final EditText rootView;

  public SearchItemBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from it without attaching; the attach
    // step below requires a non-null parent.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchItemBinding((EditText) root);
  }

    @NonNull
    public EditText getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SearchItemBinding((EditText) rootView);
    }
}
