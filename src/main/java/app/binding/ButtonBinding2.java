/*
 * Binds the button_2 layout, a ConstraintLayout root with one Button found by id. Both inflate
 * overloads end in bind, which either returns the binding or throws naming the button id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class ButtonBinding2 {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button button;

    public ButtonBinding2(@NonNull ConstraintLayout rootLayout, @NonNull Button button) {
        this.rootLayout = rootLayout;
        this.button = button;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates detached with no parent, so the root carries no parent layout params.
     */
    @NonNull
    public static ButtonBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that adding the root stays under attachToParent; a null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.button_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBinding2 bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a top view of another type throws
            // ClassCastException.
            return new ButtonBinding2((ConstraintLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
