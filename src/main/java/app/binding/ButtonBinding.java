/*
 * Wraps a layout whose root view is itself a Button, so there are no child lookups and the only
 * field is that button. Both inflate overloads build the view from
 * R.layout.custom_empty_data_layout and pass it to bind, which only null-checks it and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

public final class ButtonBinding {
    @NonNull
    public final Button button;

    public ButtonBinding(@NonNull Button rootView) {
        this.button = rootView;
    }

    @NonNull
    public Button getRoot() {
        return button;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout params and inflate returns the
        // Button rather than parent; the addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.custom_empty_data_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a Button throws ClassCastException here.
        return new ButtonBinding((Button) rootView);
    }
}
