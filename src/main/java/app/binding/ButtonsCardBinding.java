package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;

public final class ButtonsCardBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    /** The same view as primaryButton, under the name the connected-access dialog reads. */
    @NonNull
    public final Button btnLogin;

    /** The same view as secondaryButton, under the name the connected-access dialog reads. */
    @NonNull
    public final Button btnCancel;

    /** The connected-access dialog's offer button, which opens the premium screen. */
    @NonNull
    public final Button premiumButton;

    /**
     * The TextView argument is accepted but not kept. The card view comes last, after the
     * buttons.
     */
    public ButtonsCardBinding(@NonNull Button primaryButton2, @NonNull Button secondaryButton2, @NonNull Button premiumButton2, @NonNull TextView textView, @NonNull MaterialCardView cardView2) {
        this.cardView = cardView2;
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
        this.premiumButton = premiumButton2;
        this.btnLogin = this.primaryButton;
        this.btnCancel = this.secondaryButton;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return cardView;
    }

    @NonNull
    public static ButtonsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.buttons_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonsCardBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.premiumButton;
            Button premiumButton = ViewBindings.findChildViewById(rootView, id);
            if (premiumButton == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ButtonsCardBinding(primaryButton, secondaryButton, premiumButton, textView, (MaterialCardView) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
