package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
        View root = inflater.inflate(2131493026, parent, false);
        // parent must be non-null here. Because the view now has a parent, adding binding.textView
        // to another ViewGroup throws IllegalStateException.
        parent.addView(root);

        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new SingleTextInflatedBinding((TextView) root);
    }
}
