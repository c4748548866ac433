/*
 * Inflates the card_action layout, a MaterialCardView holding one MaterialButton found by ID, and
 * keeps both views. inflate always routes through bind, which looks the button up under the root
 * and either builds the binding or throws a NullPointerException naming the missing ID. The same
 * button is exposed twice, as button and okButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardActionBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

    /** The same view as button, under the name the reset-password dialog reads. */
    @NonNull
    public final MaterialButton okButton;

  public CardActionBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
    this.okButton = this.button;
  }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it supply layout params without attaching; the attach, if
        // asked for, follows, and then parent must not be null.
        View root = inflater.inflate(R.layout.card_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardActionBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.button;
            // findChildViewById searches only below the root, so a root that itself carried this
            // ID would not match, and a root that is not a ViewGroup yields null.
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a MaterialCardView, and it
            // runs only after the button was found.
            return new CardActionBinding((MaterialCardView) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
