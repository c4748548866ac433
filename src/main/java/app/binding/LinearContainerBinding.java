/*
 * Binds the generic_linear_container layout: a LinearLayout root and one RecyclerView found by the
 * content id. inflate builds the tree and hands it to bind, which returns the binding or throws
 * naming the content id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class LinearContainerBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /** The list the container holds. */
    @NonNull
    public final RecyclerView container;

    // The RecyclerView is accepted but not kept.
    public LinearContainerBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView content) {
        this.rootLayout = rootLayout;
        // The content parameter is stored as container, so the field holds the RecyclerView found
        // under the content id.
        this.container = content;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the root is added below when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.generic_linear_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearContainerBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.content;
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new LinearContainerBinding((LinearLayout) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
