/*
 * Binds the card_buttons layout, a MaterialCardView root that must hold two buttons with known
 * IDs. inflate builds the view tree and passes it to bind. bind looks the buttons up in a fixed
 * order and throws as soon as one is absent. Only a tree with both buttons present reaches the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;

public final class CardButtonsBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final MaterialCardView card;

    // The second button of the layout is not kept as a field.
    public CardButtonsBinding(@NonNull MaterialCardView rootView,
            @NonNull Button secondaryButton, @NonNull Button actionButton) {
        this.card = rootView;
        this.actionButton = actionButton;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return card;
    }

    @NonNull
    public static CardButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardButtonsBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.secondaryButton;
            // findChildViewById searches the subtrees of the root's children, never the root
            // itself, and returns null when rootView is not a ViewGroup. Its generic result is
            // cast to Button at this assignment, so a view of another type with this ID throws
            // ClassCastException.
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed, so a missing button is reported
            // before a wrong root type.
            return new CardButtonsBinding((MaterialCardView) rootView, secondaryButton, actionButton);
        }
        // Reached only after a break. getResourceName turns the int ID into its full
        // package:type/entry name for the message. A null rootView also reaches this line, because
        // findChildViewById returns null for it, and then fails here with a plain
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
