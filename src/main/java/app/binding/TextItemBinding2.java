/*
 * Wraps the text_item layout, whose root is a single TextView. Two inflate paths exist: the
 * two-argument one always adds the inflated view to parent before wrapping it, while the
 * three-argument one adds it only when asked and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

public final class TextItemBinding2 {
    @NonNull
    public final TextView textView;

    public TextItemBinding2(@NonNull TextView textView) {
        this.textView = textView;
    }

    @NonNull
    public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.text_item, parent, false);

        // Runs unconditionally, so parent must be non-null here or addView throws
        // NullPointerException.
        parent.addView(root);

        if (root == null) {
            throw new NullPointerException("rootView");
        } else {
            return new TextItemBinding2((TextView) root);
        }
    }

    @NonNull
    public TextView getRoot() {
        return textView;
    }

    @NonNull
    public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is built detached and added below only if attachToParent is true.
        View root = inflater.inflate(R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextItemBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's top view is not a TextView.
        return new TextItemBinding2((TextView) rootView);
    }
}
