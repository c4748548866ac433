/*
 * Binds a LinearLayout that holds one RadioButton. Both inflate overloads lead to bind, which has
 * a single lookup, so the call either returns a binding with both fields set or throws a
 * NullPointerException naming radioButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class RadioItemBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final RadioButton radioButton;

    public RadioItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton2) {
        this.layout = rootView;
        this.radioButton = radioButton2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return layout;
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the LinearLayout is returned and bound even when parent is
        // given, and addView attaches it only on request.
        View root = inflater.inflate(R.layout.radio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.radioButton;
            // The search covers the views below rootView, not rootView itself, so a layout whose
            // root is the RadioButton fails here.
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new RadioItemBinding((LinearLayout) rootView, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
