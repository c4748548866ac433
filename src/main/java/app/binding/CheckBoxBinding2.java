/*
 * Wraps the check_box_2 layout, whose root is itself a MaterialCheckBox, so no child lookup is
 * needed: inflate builds the view, and bind checks it for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxBinding2 {
    @NonNull
    public final MaterialCheckBox checkBox;

    public CheckBoxBinding2(@NonNull MaterialCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @NonNull
    public MaterialCheckBox getRoot() {
        return checkBox;
    }

    @NonNull
    public static CheckBoxBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckBoxBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the checkbox itself rather than the
        // parent, which is the view bind expects to cast.
        View root = inflater.inflate(R.layout.check_box_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException here if the layout's top view is of another type.
        return new CheckBoxBinding2((MaterialCheckBox) rootView);
    }
}
