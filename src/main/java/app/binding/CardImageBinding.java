/*
 * Inflates or binds the card_image layout, a MaterialCardView root holding an ImageView and a
 * TextView found by ID. inflate always delegates to bind, which checks imageView before textView
 * and throws a NullPointerException naming the first ID that is absent. Only then does it cast the
 * root and store the three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;

public final class CardImageBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public CardImageBinding(
            @NonNull MaterialCardView rootView,
            @NonNull ImageView imageView,
            @NonNull TextView textView
    ) {
        this.cardView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return cardView;
    }

    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root comes back unattached, and the caller adds getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardImageBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a root that is not a MaterialCardView fails
            // with ClassCastException rather than the missing-view message.
            return new CardImageBinding((MaterialCardView) rootView, imageView, textView);
        }
        // Example: if textView is absent, id still holds R.id.textView here and the message ends
        // in id/textView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
