/*
 * Binds the flex_tags layout, a ConstraintLayout root holding eleven required children: texts,
 * dividers, icons, labels and a FlexboxLayout for tags. inflate builds the tree and passes it to
 * bind. bind checks each ID in declaration order and throws naming the first missing view. Only a
 * complete set is passed to the constructor, which stores each view in a final public field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class FlexTagsBinding {

    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final TextView title;
    /**
     * Typed as plain View, so divider1 and divider2 accept any widget the layout places at those
     * IDs.
     */
    @NonNull public final View divider1;
    @NonNull public final TextView subtitle;
    @NonNull public final View divider2;

    /**
     * Two fields of one type: bind and the constructor keep icon1 before icon2, and swapping the
     * arguments would compile and silently cross them.
     */
    @NonNull public final ImageView icon1;
    @NonNull public final ImageView icon2;

    /**
     * Same type, same rule: label1 comes before label2 everywhere.
     */
    @NonNull public final TextView label1;
    @NonNull public final TextView label2;

    /**
     * The FlexboxLayout that holds the tags; a layout of another class at this ID fails the cast
     * in bind.
     */
    @NonNull public final com.google.android.flexbox.FlexboxLayout tagsLayout;

    /**
     * counterText and footerText are both TextViews, so their order in constructor calls must
     * match bind's.
     */
    @NonNull public final TextView counterText;
    @NonNull public final TextView footerText;

    /**
     * Parameters appear in the same order as the field declarations and bind's lookups.
     */
    public FlexTagsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView title,
            @NonNull View divider1,
            @NonNull TextView subtitle,
            @NonNull View divider2,
            @NonNull ImageView icon1,
            @NonNull ImageView icon2,
            @NonNull TextView label1,
            @NonNull TextView label2,
            @NonNull com.google.android.flexbox.FlexboxLayout tagsLayout,
            @NonNull TextView counterText,
            @NonNull TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.title = title;
        this.divider1 = divider1;
        this.subtitle = subtitle;
        this.divider2 = divider2;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.label1 = label1;
        this.label2 = label2;
        this.tagsLayout = tagsLayout;
        this.counterText = counterText;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FlexTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind sees a standalone tree. The optional addView follows
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.flex_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexTagsBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.title;
            // findChildViewById never returns the root itself, only views inside its children. The
            // TextView cast is applied here, so a view of another type throws ClassCastException.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.icon1;
            // The ImageView cast is applied at this assignment; any ImageView subclass also
            // passes.
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.tagsLayout;
            // If two descendants share this ID, the one under the earlier child of the root is
            // returned.
            com.google.android.flexbox.FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = R.id.counterText;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs only after all eleven lookups succeed.
            return new FlexTagsBinding((ConstraintLayout) rootView, title, divider1, subtitle, divider2, icon1, icon2, label1, label2, tagsLayout, counterText, footerText);
        }
        // Example: if tagsLayout is missing, id holds R.id.tagsLayout, the message names that
        // entry, and the eight views found before it are discarded. A null rootView also ends
        // here, failing in getResources with a plain NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
