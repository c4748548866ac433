/*
 * Inflates or binds the button_pair layout and exposes its root ConstraintLayout and two
 * MaterialButtons as typed final fields. Both inflate overloads end in bind, which looks the
 * buttons up by ID below the root and fails fast with a NullPointerException naming the first ID
 * it cannot find. Only when both are found does it cast the root and build the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding {
    @NonNull
    private final ConstraintLayout rootView;


    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    public ButtonPairBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull MaterialButton button2
    ) {
        this.rootView = rootView;
        this.firstButton = button;
        this.secondButton = button2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
        // both paths return the same root view.
        View root = inflater.inflate(R.layout.button_pair, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPairBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.firstButton;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // The cast runs last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after both buttons were found.
            return new ButtonPairBinding((ConstraintLayout) rootView, firstButton, secondButton);
        }
        // getResourceName yields the package:type/entry form, so a missing secondButton gives a
        // message ending in id/secondButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
