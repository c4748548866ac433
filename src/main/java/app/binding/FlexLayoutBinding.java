/*
 * Binds the flex_layout layout, whose root is itself a FlexboxLayout. Both fields end up naming
 * that one root view, and no child is looked up, so nothing inside the layout is checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FlexLayoutBinding {

    @NonNull
    public final FlexboxLayout flexLayout;

    @NonNull
    public final FlexboxLayout flexLayout2;

    public FlexLayoutBinding(@NonNull FlexboxLayout flexLayout,
            @NonNull FlexboxLayout flexLayout2) {
        this.flexLayout = flexLayout;
        this.flexLayout2 = flexLayout2;
    }

    /**
     * The view is only given parent's layout parameters, never added to it. The null check throws
     * a NullPointerException named rootView if inflation produced nothing.
     */
    @NonNull
    public static FlexLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.flex_layout, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The root view fills both fields.
        FlexboxLayout flexLayout2 = (FlexboxLayout) root;
        return new FlexLayoutBinding(flexLayout2, flexLayout2);
    }

    @NonNull
    public FlexboxLayout getRoot() {
        // flexLayout and flexLayout2 are the same object, so either could serve here.
        return flexLayout;
    }

    @NonNull
    public static FlexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.flex_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both casts target the same object. A root that is not a FlexboxLayout throws
        // ClassCastException at the first cast.
        return new FlexLayoutBinding((FlexboxLayout) rootView, (FlexboxLayout) rootView);
    }
}
