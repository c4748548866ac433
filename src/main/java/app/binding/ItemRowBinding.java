package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrino.education.community.R;

import views.ViewFinder;

/**
 * Binding for the item_row layout, whose root must be a ConstraintLayout.
 */
public final class ItemRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout container;

    public ItemRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull LinearLayout container) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.container = container;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the row is not added to
        // it. The caller attaches it.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        // id always names the view being looked up, so the exception reports the first missing
        // one.
        int id = R.id.titleText;
        TextView titleText = (TextView) ViewFinder.findView(root, R.id.titleText);
        if (titleText != null) {
            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewFinder.findView(root, R.id.iconImage);
            if (iconImage != null) {
                id = R.id.container;
                LinearLayout container = (LinearLayout) ViewFinder.findView(root, R.id.container);
                if (container != null) {
                    // A root that is not a ConstraintLayout fails here with a ClassCastException.
                    return new ItemRowBinding((ConstraintLayout) root, titleText, iconImage, container);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
