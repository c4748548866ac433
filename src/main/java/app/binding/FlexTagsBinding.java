package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds a title, a subtitle, two dividers, two icons, two labels, a FlexboxLayout for tags, and
 * counter and footer texts.
 */
public final class FlexTagsBinding {

    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final TextView title;
    @NonNull public final View divider1;
    @NonNull public final TextView subtitle;
    @NonNull public final View divider2;

    @NonNull public final ImageView icon1;
    @NonNull public final ImageView icon2;

    @NonNull public final TextView label1;
    @NonNull public final TextView label2;

    /**
     * Written with its fully qualified name instead of an import. The type is the ordinary
     * FlexboxLayout.
     */
    @NonNull public final com.google.android.flexbox.FlexboxLayout tagsLayout;

    @NonNull public final TextView counterText;
    @NonNull public final TextView footerText;

    /**
     * The numbered pairs divider1/divider2, icon1/icon2 and label1/label2 share types, so swapping
     * one pair compiles. The numbers follow parameter order.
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
}
