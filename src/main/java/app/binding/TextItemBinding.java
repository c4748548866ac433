/*
 * Wraps the text_item layout, whose root is a single TextView. The binding can be built through a
 * two-argument inflate that never attaches, through the three-argument inflate, or through bind.
 * No child lookups happen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

public final class TextItemBinding {
    @NonNull
    public final TextView textView;

    public TextItemBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    /**
     * The view takes parent's layout parameters but is never added to it. The caller attaches it,
     * and the null check throws a NullPointerException named rootView if inflation produced
     * nothing.
     */
    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.text_item, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The cast is the only type check on this route.
        return new TextItemBinding((TextView) root);
    }

    @NonNull
    public TextView getRoot() {
        return textView;
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException; the null check above only covers a
        // missing view.
        return new TextItemBinding((TextView) rootView);
    }
}
