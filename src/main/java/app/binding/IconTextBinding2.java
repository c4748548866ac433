package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrino.education.community.profilecompletion.SectorChipView;

/**
 * Holds the icon and label views of a layout whose root is a SectorChipView. Both fields are set
 * once.
 */
public final class IconTextBinding2 {

    @NonNull

    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public IconTextBinding2(
            @NonNull SectorChipView rootView,
            @NonNull ImageView iconImage,
            @NonNull TextView labelText
    ) {
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
