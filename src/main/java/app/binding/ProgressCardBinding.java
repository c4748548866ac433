/*
 * Binds a LinearLayout holding two parallel card groups separated by a Space; each group has a
 * MaterialCardView, a title TextView and a ProgressBar. The first group uses the plain IDs and the
 * second uses the second-prefixed IDs. Both inflate overloads lead to bind, which checks all seven
 * children in order and stops at the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;

public final class ProgressCardBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Space spacer;
    @NonNull
    public final MaterialCardView secondCardView;
    @NonNull
    public final TextView secondTitleView;
    @NonNull
    public final ProgressBar secondProgressBar;


    /**
     * The parameters follow bind's lookup order. The two cards, the two titles and the two
     * progress bars each share a type, so swapping the first and second of a pair compiles and
     * binds the groups crosswise.
     */
    public ProgressCardBinding(@NonNull LinearLayout layout, @NonNull MaterialCardView cardView, @NonNull TextView titleView, @NonNull ProgressBar progressBar, @NonNull Space spacer, @NonNull MaterialCardView secondCardView, @NonNull TextView secondTitleView, @NonNull ProgressBar secondProgressBar) {
        this.layout = layout;
        this.cardView = cardView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.spacer = spacer;
        this.secondCardView = secondCardView;
        this.secondTitleView = secondTitleView;
        this.secondProgressBar = secondProgressBar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return layout;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the LinearLayout is what gets bound; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.progress_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Example: if only secondProgressBar is missing, all six earlier lookups pass and the
        // exception names R.id.secondProgressBar. If titleView is also missing, titleView is
        // reported instead.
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

            id = R.id.spacer;
            // The spacer is as mandatory as the other views; a layout without R.id.spacer fails
            // here even when both card groups are complete.
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.secondCardView;
            MaterialCardView secondCardView = ViewBindings.findChildViewById(rootView, id);
            if (secondCardView == null) {
                break missingId;
            }

            id = R.id.secondTitleView;
            TextView secondTitleView = ViewBindings.findChildViewById(rootView, id);
            if (secondTitleView == null) {
                break missingId;
            }

            id = R.id.secondProgressBar;
            ProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (secondProgressBar == null) {
                break missingId;
            }

            // The LinearLayout cast comes after all seven lookups, so a root of another type
            // throws ClassCastException here.
            return new ProgressCardBinding((LinearLayout) rootView, cardView, titleView, progressBar, spacer, secondCardView, secondTitleView, secondProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
