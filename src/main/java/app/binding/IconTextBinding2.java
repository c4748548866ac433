/*
 * Inflates the icon_text_2 merge layout into a SectorChipView and binds its icon ImageView and
 * label TextView. Because the layout has no root of its own, the parent serves as root. The same
 * view passed to inflate is the one bind searches and then casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.profilecompletion.SectorChipView;

public final class IconTextBinding2 {
    /**
     * Holds the SectorChipView that received the merged children.
     */
    @NonNull
    private final SectorChipView rootView;


    @NonNull

    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public IconTextBinding2(
            @NonNull SectorChipView rootView,
            @NonNull ImageView iconImage,
            @NonNull TextView labelText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @NonNull
    public SectorChipView getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is a <merge>: its views are added to parent, which becomes the root.
        inflater.inflate(R.layout.icon_text_2, parent);
        // parent must be a SectorChipView, because bind casts it after both lookups and otherwise
        // throws ClassCastException.
        return bind(parent);
    }

    @NonNull
    public static IconTextBinding2 bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // iconImage is checked before labelText, and the first one missing is named in the thrown
        // message.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new IconTextBinding2((SectorChipView) rootView, iconImage, labelText);
        }
        // Example: a missing labelText gives a message ending in id/labelText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
