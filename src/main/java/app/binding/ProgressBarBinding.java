/*
 * Wraps the progress_bar layout, whose root is a single ProgressBar. Three routes build the
 * binding: a two-argument inflate that constructs it directly, a three-argument inflate that goes
 * through bind, and bind itself. No child view is looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;

public final class ProgressBarBinding {

    @NonNull
    public final ProgressBar progressBar;

    public ProgressBarBinding(@NonNull ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * parent only lends layout parameters; the view is never added. The null check throws a
     * NullPointerException named rootView if inflation produced nothing.
     */
    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.progress_bar, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new ProgressBarBinding((ProgressBar) root);
    }

    @NonNull
    public ProgressBar getRoot() {
        return progressBar;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ProgressBar throws ClassCastException here.
        return new ProgressBarBinding((ProgressBar) rootView);
    }
}
