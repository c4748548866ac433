/*
 * Wraps the single_text_inflated layout, whose root is a TextView, and offers two inflate paths.
 * The two-argument one always attaches to parent and builds the binding itself. The three-argument
 * one attaches only on request and goes through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

public final class SingleTextInflatedBinding {

    @NonNull
    public final TextView textView;

    public SingleTextInflatedBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @NonNull
    public static SingleTextInflatedBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent
    ) {
        // The inflated view is attached to the parent right away
        View root = inflater.inflate(R.layout.single_text_inflated, parent, false);
        // parent must be non-null here, since addView runs before the null check below.
        parent.addView(root);

        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new SingleTextInflatedBinding((TextView) root);
    }

    @NonNull
    public TextView getRoot() {
        return textView;
    }

    @NonNull
    public static SingleTextInflatedBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent, so the root is returned unattached,
        // unlike the two-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextInflatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.single_text_inflated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextInflatedBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException if the root is not a TextView.
        return new SingleTextInflatedBinding((TextView) rootView);
    }
}
