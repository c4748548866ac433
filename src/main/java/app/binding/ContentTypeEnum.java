/*
 * Wraps the root FrameLayout of the content_type_enum layout. It looks up no child views, so bind
 * only checks and casts the root it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

/**
 * The content included in the tabs screen, under the pager: its layout holds no view that a caller reads.
 */
public final class ContentTypeEnum {
    @NonNull
    public final FrameLayout rootView;

    public ContentTypeEnum(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTypeEnum inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTypeEnum inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_type_enum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTypeEnum bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and be stored. The explicit throw
        // names the parameter instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout throws ClassCastException here.
        return new ContentTypeEnum((FrameLayout) rootView);
    }
}
