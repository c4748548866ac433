/*
 * Binds the math_content layout: a LinearLayout root holding a MathJaxWebView, a RecyclerView and
 * a TextView found by ID. bind resolves mathView, recyclerView and textView in that order and
 * throws a NullPointerException naming the first one missing. It casts the root only when all
 * three exist, and inflate always goes through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.mathjax.MathJaxWebView;

public final class MathContentBinding {

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final MathJaxWebView mathView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    /**
     * The web view arrives as mathJaxWebView and is stored as mathView; the other parameters keep
     * their names.
     */
    public MathContentBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull MathJaxWebView mathJaxWebView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView textView
    ) {
        this.linearLayout = linearLayout;
        this.mathView = mathJaxWebView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return linearLayout;
    }

    @NonNull
    public static MathContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MathContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with a non-null parent only supplying layout params, so the same root
        // is bound either way.
        View root = inflater.inflate(R.layout.math_content, parent, false);
        if (attachToParent) {
            // NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MathContentBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.mathView;
            MathJaxWebView mathView = ViewBindings.findChildViewById(rootView, id);
            if (mathView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root cast happens here, so a root that is not a LinearLayout fails with
            // ClassCastException after the three lookups.
            return new MathContentBinding((LinearLayout) rootView, mathView, recyclerView, textView);
        }
        // Example: a missing recyclerView gives a message ending in id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
