/*
 * Inflates the obneza_pro_upsell layout and binds its card root, two Buttons and a TextView. Both
 * inflate overloads funnel into bind, which finds positiveButton, negativeButton and textView in
 * that order and stops at the first one absent. The constructor takes the card root last, so
 * callers building the binding directly must pass the three child views first.
 */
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

public final class CardButtonsBinding2 {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView textView;

  public CardButtonsBinding2(@NonNull Button positiveButton, @NonNull Button negativeButton,
      @NonNull TextView textView, @NonNull MaterialCardView rootView) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.textView = textView;
  }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardButtonsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardButtonsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the root here; adding to it happens next, and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.obneza_pro_upsell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardButtonsBinding2 bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // Lookups run in this order, so when several IDs are missing the message names the
            // earliest; with both buttons absent it reports positiveButton.
            id = R.id.positiveButton;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.negativeButton;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Casting the root happens only after all three children are found, so a root of the
            // wrong type raises ClassCastException rather than the missing-ID error.
            return new CardButtonsBinding2(positiveButton, negativeButton, textView, (MaterialCardView) rootView);
        }
        // getResourceName turns the int ID into its package:id/name form, so the message ends in
        // id/textView when only the text view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
