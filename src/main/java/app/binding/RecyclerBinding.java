/*
 * Wraps the recycler layout, whose root is the RecyclerView itself, so there are no child lookups
 * and getRoot returns that one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.R;

public final class RecyclerBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RecyclerView getRoot() {
        return recyclerView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params. It receives the view only when
        // attachToParent is true, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException if the root is not a RecyclerView.
        return new RecyclerBinding((RecyclerView) rootView);
    }
}
