/*
 * Binds the form_card layout, a MaterialCardView root with twelve descendants found by ID. They
 * are a plain View, two ImageViews, a LinearLayout, two MaterialCardViews, three TextViews, a
 * ConstraintLayout Group, and a TextInputEditText with a TextInputLayout. inflate always delegates
 * to bind, which resolves the IDs in a fixed order and throws a NullPointerException naming the
 * first one missing; only a full set reaches the constructor. The constructor's image parameter
 * names cross over the fields they fill, so the mapping is traced at those assignments.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormCardBinding {

    /**
     * The layout's root, returned by getRoot; it is distinct from cardView and thirdCardView,
     * which are looked up by ID inside it.
     */
    @NonNull
    public final MaterialCardView firstCardView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * A ConstraintLayout helper Group; setting its visibility changes the views it references
     * rather than a subtree of its own.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialCardView thirdCardView;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Parameter names cross for the two images; the assignments below show which field each one
     * fills.
     */
    public FormCardBinding(
            @NonNull MaterialCardView rootView,
            @NonNull View view,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialCardView cardView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull Group group,
            @NonNull ImageView imageView,
            @NonNull MaterialCardView cardView2,
            @NonNull TextInputEditText editText,
            @NonNull TextView labelText,
            @NonNull TextInputLayout inputLayout
    ) {
        this.firstCardView = rootView;
        this.divider = view;
        // The parameter named iconImage receives bind's third argument, found under
        // R.id.imageView, so this field still holds the view with its own ID.
        this.imageView = iconImage;
        this.linearLayout = linearLayout;
        this.cardView = cardView;
        this.firstText = titleText;
        this.secondText = subtitleText;
        this.group = group;
        // The parameter named imageView receives bind's ninth argument, found under
        // R.id.iconImage, so the field and ID match.
        this.iconImage = imageView;
        this.thirdCardView = cardView2;
        this.inputEditText = editText;
        this.labelText = labelText;
        this.inputLayout = inputLayout;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return firstCardView;
    }

    @NonNull
    public static FormCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a non-null parent still shapes the root's layout params before the
        // optional addView.
        View root = inflater.inflate(R.layout.form_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormCardBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Twelve lookups run in the order below, and the first null wins, so later IDs are never
        // checked once one is missing.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.thirdCardView;
            MaterialCardView thirdCardView = ViewBindings.findChildViewById(rootView, id);
            if (thirdCardView == null) {
                break missingId;
            }

            id = R.id.inputEditText;
            // The TextInputEditText is looked up directly rather than through inputLayout, so both
            // must carry their own IDs.
            TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // Arguments follow the constructor's positional order, not the field order; moving one
            // would break the crossed image mapping traced in the constructor.
            return new FormCardBinding((MaterialCardView) rootView, divider, imageView, linearLayout, cardView, firstText, secondText, group, iconImage, thirdCardView, inputEditText, labelText, inputLayout);
        }
        // Example: with inputLayout absent, id is R.id.inputLayout here and the message ends in
        // id/inputLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
