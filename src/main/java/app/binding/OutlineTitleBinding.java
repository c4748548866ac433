/*
 * Binds the outline_title layout: a LinearLayout root with an OutlineTextView and two TextViews
 * found by ID. inflate always hands the inflated root to bind, which checks outlineText, titleText
 * and subtitleText in order. It throws a NullPointerException naming the first one missing, and
 * casts the root last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.OutlineTextView;

public final class OutlineTitleBinding {

    /**
     * The layout root, returned by getRoot; the three text views are its descendants.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final OutlineTextView outlineText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public OutlineTitleBinding(
            @NonNull LinearLayout rootView,
            @NonNull OutlineTextView outlineText,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootLayout = rootView;
        this.outlineText = outlineText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OutlineTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OutlineTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation; a non-null parent only supplies layout params until the optional
        // addView.
        View root = inflater.inflate(R.layout.outline_title, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OutlineTitleBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Only the first absent ID is reported, so with titleText and subtitleText both gone the
        // message names titleText.
        missingId: {
            id = R.id.outlineText;
            OutlineTextView outlineText = ViewBindings.findChildViewById(rootView, id);
            if (outlineText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all three
            // lookups passed.
            return new OutlineTitleBinding((LinearLayout) rootView, outlineText, titleText, subtitleText);
        }
        // getResourceName returns the package:type/entry form, for example ending in
        // id/outlineText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
