/*
 * Binds the tab_header layout, whose binding holds only its LinearLayout root. inflate builds the
 * tree, attaching it to a parent on request, and bind wraps the root after a null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

/**
 * The header included in the tabs screen's app bar: its layout holds no view that a caller reads.
 */
public final class TabHeaderBinding {
    @NonNull
    public final LinearLayout rootView;

    public TabHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. The attach below needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.tab_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabHeaderBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is turned into a
        // NullPointerException named rootView here, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new TabHeaderBinding((LinearLayout) rootView);
    }
}
