/*
 * Binds the scroll_detail layout, a NestedScrollView root with eleven child views: a
 * MaterialButton, three TextViews, a ConstraintLayout Group, a divider View, an EmptyDataView,
 * three ImageViews and a ProgressBar. inflate builds the tree and delegates to bind, which
 * resolves them by id in a fixed order and throws a NullPointerException naming the first missing
 * one. getRoot returns the scroll view itself, which bind obtains by casting rootView rather than
 * by lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.button.MaterialButton;

public final class ScrollDetailBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView titleText;
    /**
     * A ConstraintLayout Group is a helper that is still a View, so findChildViewById can return
     * it like the other views; it is only stored here, and none of its member views are changed.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final TextView subtitleText;
    /**
     * Typed as plain View, so any widget under the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final EmptyDataView emptyView;
    @NonNull
    public final ImageView leftIcon;
    /**
     * Only stored; its visibility is not changed here.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView footerText;

    public ScrollDetailBinding(@NonNull NestedScrollView scrollView, @NonNull MaterialButton actionButton, @NonNull TextView titleText, @NonNull Group group, @NonNull TextView subtitleText, @NonNull View divider, @NonNull EmptyDataView emptyView, @NonNull ImageView leftIcon, @NonNull ProgressBar progressBar, @NonNull ImageView rightIcon, @NonNull ImageView closeIcon, @NonNull TextView footerText) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.group = group;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.emptyView = emptyView;
        this.leftIcon = leftIcon;
        this.progressBar = progressBar;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.footerText = footerText;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return scrollView;
    }

    /**
     * Detached inflate with no parent: no parent layout params and no attach.
     */
    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attaching is left to the flag; a true flag with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.scroll_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollDetailBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // Lookup order sets which id an error names: with both actionButton and footerText
            // missing, the message names actionButton.
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Found by the group id; the declared Group type means a view of another class under
            // that id throws ClassCastException on assignment.
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.emptyView;
            EmptyDataView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // The last of eleven lookups, reached only when the ten before it succeed.
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Arguments follow constructor order; leftIcon, rightIcon and closeIcon share a type,
            // so swapping two would compile but bind the wrong icons.
            return new ScrollDetailBinding((NestedScrollView) rootView, actionButton, titleText, group, subtitleText, divider, emptyView, leftIcon, progressBar, rightIcon, closeIcon, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
