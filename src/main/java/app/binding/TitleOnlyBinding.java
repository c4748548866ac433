/*
 * Inflates the title_only layout, whose root is a TextView, and wraps that root as the binding's
 * only view; bind does no ID lookup, it checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

public final class TitleOnlyBinding {
  @NonNull
  public final TextView rootView;

  public TitleOnlyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching follows when asked and then needs parent
        // to be non-null.
        View root = inflater.inflate(R.layout.title_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleOnlyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TitleOnlyBinding((TextView) rootView);
    }
}
