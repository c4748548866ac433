/*
 * Wraps the check_box layout, whose root is the CheckBox itself, so no child lookup is needed. Two
 * inflate paths exist. The two-argument one builds the binding directly and never attaches, while
 * the three-argument one attaches on request and goes through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

public final class CheckBoxBinding {

    @NonNull
    public final CheckBox checkBox;

    public CheckBoxBinding(@NonNull CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @NonNull
    public static CheckBoxBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent
    ) {
        // parent, possibly null, only provides layout params; the new CheckBox is not added to it.
        View root = inflater.inflate(R.layout.check_box, parent, false);

        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new CheckBoxBinding((CheckBox) root);
    }

    @NonNull
    public CheckBox getRoot() {
        return checkBox;
    }

    @NonNull
    public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a boolean selects the three-argument overload, not the two-argument one above.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.check_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CheckBoxBinding((CheckBox) rootView);
    }
}
