/*
 * Binds the item_row layout, a ConstraintLayout root with a title TextView, an icon ImageView and
 * a LinearLayout container. Two paths lead there. The two-argument inflate resolves the three
 * children with nested null checks and never attaches the root. The three-argument inflate
 * attaches on request and then calls bind. Both look up the same ids in the same order and throw a
 * NullPointerException naming the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrino.education.community.R;

import androidx.viewbinding.ViewBindings;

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

    /**
     * parent may be null; it only gives the root its layout params, and the root is never added to
     * it.
     */
    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_row, parent, false);
        // id moves ahead of each lookup, so when a check fails it names that view; with titleText
        // found and iconImage missing, the message names iconImage.
        int id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.titleText);
        if (titleText != null) {
            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, R.id.iconImage);
            if (iconImage != null) {
                id = R.id.container;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(root, R.id.container);
                if (container != null) {
                    return new ItemRowBinding((ConstraintLayout) root, titleText, iconImage, container);
                }
            }
        }
        // Reached by falling out of any failed if, since none has an else branch.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so attaching depends on attachToParent alone; a true flag with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other top view throws ClassCastException.
            return new ItemRowBinding((ConstraintLayout) rootView, titleText, iconImage, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
