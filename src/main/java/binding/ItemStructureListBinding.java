/*
 * Binds the structure list item layout to typed fields. Both inflate overloads build the view tree
 * and finish in bind. bind finds the name, logo, check box and detail icon by ID and returns a
 * binding holding all of them. It throws on the first one it cannot find. The root view is cast to
 * MaterialCardView, so the layout's root must be a card, or bind throws ClassCastException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A structure row: a MaterialCardView root with the structure's name, its logo, the selection check
 * box and the icon that opens its details.
 */
public final class ItemStructureListBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView structureLogo;
    @NonNull
    public final CheckBox checkboxStructureList;
    @NonNull
    public final ImageView openStructureDialog;

    public ItemStructureListBinding(@NonNull MaterialCardView rootView, @NonNull TextView name, @NonNull ImageView structureLogo, @NonNull CheckBox checkboxStructureList, @NonNull ImageView openStructureDialog) {
        this.rootView = rootView;
        this.name = name;
        this.structureLogo = structureLogo;
        this.checkboxStructureList = checkboxStructureList;
        this.openStructureDialog = openStructureDialog;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStructureListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a container, the card gets no layout params from a parent, and the caller must
        // add it to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStructureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params; the card is attached on the next line,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_structure_list, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStructureListBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Each failed lookup leaves this block through break, skipping the constructor. The checks
        // run in the order name, structureLogo, checkboxStructureList, openStructureDialog, so
        // when both the logo and the check box are missing, the logo's ID is the one reported.
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.structureLogo;
            ImageView structureLogo = ViewBindings.findChildViewById(rootView, id);
            if (structureLogo == null) {
                break missingId;
            }

            id = R.id.checkboxStructureList;
            CheckBox checkboxStructureList = ViewBindings.findChildViewById(rootView, id);
            if (checkboxStructureList == null) {
                break missingId;
            }

            id = R.id.openStructureDialog;
            ImageView openStructureDialog = ViewBindings.findChildViewById(rootView, id);
            if (openStructureDialog == null) {
                break missingId;
            }

            return new ItemStructureListBinding((MaterialCardView) rootView, name, structureLogo, checkboxStructureList, openStructureDialog);
        }
        // getResourceName gives the readable package:id/entry form of the missing ID, for example
        // one ending in id/openStructureDialog.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception names only the first missing view, even when several of the listed views
        // are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
