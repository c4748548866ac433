/*
 * Binds the math_jax layout, a LinearLayout root containing two more LinearLayouts, a
 * MathJaxWebView, a RecyclerView and a title, all required. The root is not looked up: bind casts
 * rootView itself into rootLayout1, which getRoot returns. The other five views are checked in
 * order, and a missing one raises a NullPointerException naming its ID.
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

public final class MathJaxBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout1;

    @NonNull
    public final LinearLayout rootLayout2;

    @NonNull
    public final LinearLayout rootLayout3;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MathJaxWebView mathJaxView;

    /**
     * rootLayout1, rootLayout2 and rootLayout3 share a type, so the root must come first and the
     * two nested layouts in bind's order. A swap compiles and crosses the fields.
     */
    public MathJaxBinding(@NonNull LinearLayout rootLayout1, @NonNull LinearLayout rootLayout2,
            @NonNull LinearLayout rootLayout3, @NonNull MathJaxWebView mathJaxView,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootLayout1 = rootLayout1;
        this.rootLayout2 = rootLayout2;
        this.rootLayout3 = rootLayout3;
        this.mathJaxView = mathJaxView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout1;
    }

    @NonNull
    public static MathJaxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MathJaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; a true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.math_jax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MathJaxBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.rootLayout2;
            // findChildViewById never returns the root itself, so rootLayout2 must be a descendant
            // distinct from rootLayout1.
            LinearLayout rootLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout2 == null) {
                break missingId;
            }

            id = R.id.rootLayout3;
            LinearLayout rootLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout3 == null) {
                break missingId;
            }

            id = R.id.mathJaxView;
            // The MathJaxWebView cast is applied here; a plain WebView at this ID throws
            // ClassCastException.
            MathJaxWebView mathJaxView = ViewBindings.findChildViewById(rootView, id);
            if (mathJaxView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after all five descendants are found.
            return new MathJaxBinding((LinearLayout) rootView, rootLayout2, rootLayout3, mathJaxView, recyclerView, titleText);
        }
        // Example: if mathJaxView is missing, id holds R.id.mathJaxView, and both nested layouts
        // found earlier are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
