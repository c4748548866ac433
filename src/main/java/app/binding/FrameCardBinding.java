/*
 * Binds a FrameLayout root holding a MaterialCardView, a title TextView and a ProgressBar.
 * cardMessage and txtMessage are extra names for cardView and titleView, so six fields cover four
 * views. Both inflate overloads lead to bind, which checks the three children in order and throws
 * on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;

public final class FrameCardBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleView;

    /** The same view as cardView, under the name the loading dialog reads. */
    @NonNull
    public final MaterialCardView cardMessage;

    /** The same view as titleView, under the name the loading dialog reads. */
    @NonNull
    public final TextView txtMessage;

    public FrameCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView2, @NonNull TextView titleView2, @NonNull ProgressBar progressBar2) {
        this.frameLayout = rootView;
        this.cardView = cardView2;
        this.titleView = titleView2;
        this.progressBar = progressBar2;
        // These copy the fields assigned just above, so they have to stay after the cardView and
        // titleView assignments.
        this.cardMessage = this.cardView;
        this.txtMessage = this.titleView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return frameLayout;
    }

    @NonNull
    public static FrameCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The FrameLayout is inflated unattached, so it is the view bound here; parent only
        // supplies layout params, and addView attaches when asked.
        View root = inflater.inflate(R.layout.frame_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameCardBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Each lookup searches the whole subtree under rootView, so a titleView or progressBar
        // nested inside the card is found as well. Example: a card present but no titleView stops
        // the chain at R.id.titleView.
        missingId: {
            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The FrameLayout cast runs last, so a root of another type throws ClassCastException
            // only after all three children are found.
            return new FrameCardBinding((FrameLayout) rootView, cardView, titleView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
