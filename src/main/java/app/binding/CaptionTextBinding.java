/*
 * Wraps the caption_text layout, whose root is itself the TextView, so the binding holds one view
 * and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

public final class CaptionTextBinding {

    @NonNull
    public final TextView textView;

    public CaptionTextBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @NonNull
    public TextView getRoot() {
        return textView;
    }

    @NonNull
    public static CaptionTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here; attaching happens below, and
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.caption_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptionTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup is done; a root that is not a TextView throws ClassCastException here.
        return new CaptionTextBinding((TextView) rootView);
    }
}
