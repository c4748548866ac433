/*
 * Inflates the button_only layout, whose root is itself a MaterialButton, and holds that button as
 * the binding's only view. Both inflate overloads end in bind, which rejects a null view and casts
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;
import com.google.android.material.button.MaterialButton;

public final class ButtonOnlyBinding {
  @NonNull
  public final MaterialButton rootView;

  public ButtonOnlyBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params for the root here; attaching happens
        // below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.button_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonOnlyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ButtonOnlyBinding((MaterialButton) rootView);
    }
}
