/*
 * Inflates the input_card layout and binds a MaterialCardView root with a divider View, a
 * TextInputEditText, a title TextView and a TextInputLayout. inflate passes the new root to bind,
 * which checks for divider, editText, titleText and inputLayout in that order and builds the
 * binding once all four are found. The first ID not found is named in the NullPointerException
 * that bind throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputCardBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Typed as plain View, so any view type under the divider ID binds here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputLayout inputLayout;

  public InputCardBinding(@NonNull MaterialCardView rootView,
      @NonNull View divider, @NonNull TextInputEditText editText, @NonNull TextView titleText,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.editText = editText;
    this.titleText = titleText;
    this.inputLayout = inputLayout;
  }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static InputCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, parent serves only to build the root's layout params; the addView step below
        // attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.input_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputCardBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // editText and inputLayout are each found by their own ID; the code does not check how
            // they sit relative to each other.
            id = R.id.editText;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // A root that is not a MaterialCardView throws ClassCastException at this cast.
            return new InputCardBinding((MaterialCardView) rootView, divider, editText, titleText, inputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
