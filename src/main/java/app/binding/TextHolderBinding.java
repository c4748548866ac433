/*
 * Wraps the layout_two_lines layout, whose root is one TextView, exposed both as a field and
 * through getRoot. bind only casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

public final class TextHolderBinding {
    @NonNull
    public final TextView textView;

    public TextHolderBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @NonNull
    public TextView getRoot() {
        return textView;
    }

    @NonNull
    public static TextHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; the view is added by hand when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_two_lines, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextHolderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView throws ClassCastException.
        return new TextHolderBinding((TextView) rootView);
    }
}
