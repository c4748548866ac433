/*
 * Binds the label_value layout's two TextViews, found by ID. The binding stores no root field:
 * getRoot derives it from labelText's parent, and bind never casts or checks the root type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class LabelValueBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    public LabelValueBinding(
            @NonNull TextView labelText,
            @NonNull TextView valueText
    ) {
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @NonNull
    public LinearLayout getRoot() {
        // Computed on each call, it returns the LinearLayout only while that is labelText's direct
        // parent. Any other parent type throws ClassCastException, and with no parent it returns
        // null.
        return (LinearLayout) labelText.getParent();
    }

    @NonNull
    public static LabelValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the root the inflater returns is handed to bind, which searches only
        // beneath it.
        View root = inflater.inflate(R.layout.label_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelValueBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Only the two children are passed, so the root is reachable afterwards only through
            // labelText's parent link.
            return new LabelValueBinding(labelText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
