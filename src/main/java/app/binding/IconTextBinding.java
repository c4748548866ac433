/*
 * Binds a LinearLayout holding an icon ImageView and a TextView. Both inflate overloads lead to
 * bind, which finds the icon first, then the text, and throws naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class IconTextBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView textView;

    /**
     * The parameters come in the order icon, root, text, unlike the root-first constructors
     * elsewhere in this package; bind calls it in that order.
     */
    public IconTextBinding(@NonNull ImageView iconView2, @NonNull LinearLayout rootView, @NonNull TextView textView2) {
        this.layout = rootView;
        this.textView = textView2;
        this.iconView = iconView2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return layout;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the LinearLayout is returned and bound; parent only lends it
        // layout params.
        View root = inflater.inflate(R.layout.icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Example: an icon present but no textView leaves id at R.id.textView, and the message
        // ends in ":id/textView".
        missingId: {
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new IconTextBinding(iconView, (LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
