/*
 * Wraps the single_text_2 layout, whose root is one TextView, and builds the binding through
 * inflate or bind. No child is looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

public final class SingleTextBinding2 {
    /**
     * Private, so getRoot is the only way callers reach the TextView.
     */
    @NonNull
    private final TextView rootView;


    public SingleTextBinding2(@NonNull TextView textView) {
        this.rootView = textView;
        // The TextView is not kept as a field.
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.single_text_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of another type throws ClassCastException.
        return new SingleTextBinding2((TextView) rootView);
    }
}
