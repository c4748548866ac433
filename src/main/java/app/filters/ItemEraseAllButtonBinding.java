/*
 * Wraps the erase-all button layout, whose root is itself the TextView. inflate inflates it, adds
 * it to a parent on request, and passes it to bind, which needs no child lookup.
 */
package app.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

/**
 * The feed header's "erase all filters" text button: a TextView root and nothing else.
 */
public final class ItemEraseAllButtonBinding {
    @NonNull
    public final TextView rootView;

    public ItemEraseAllButtonBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEraseAllButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEraseAllButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout params only; when attachToParent is true the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_erase_all_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEraseAllButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails here with ClassCastException.
        return new ItemEraseAllButtonBinding((TextView) rootView);
    }
}
