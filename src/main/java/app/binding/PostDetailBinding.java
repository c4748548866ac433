/*
 * Binds the post_detail layout. inflate builds the view tree, and bind finds eight views beneath
 * the root by ID, from tvGroupName through tbPostDetail, then stores them with the root. The
 * search stops at the first view not found, and bind throws a NullPointerException carrying that
 * view's resource name, so no partly filled binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The post at the top of a post detail: group, title, content, tags, author, date and the
 * overflow-menu button.
 */
public final class PostDetailBinding {
    /**
     * Private and reached only through getRoot. bind supplies it by casting its argument to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvTitle;

    /**
     * tvContent is a WebView, so callers use WebView methods on it. bind assigns the lookup's
     * result to a WebView variable, so a view of another type with this ID throws
     * ClassCastException there.
     */
    @NonNull
    public final WebView tvContent;

    /**
     * Only the container is bound. Views added inside it later are not fields of this binding.
     */
    @NonNull
    public final FlexboxLayout tagContainer;

    @NonNull
    public final ImageView authorAvatar;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvDatePost;

    @NonNull
    public final ImageButton tbPostDetail;

    public PostDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGroupName, @NonNull TextView tvTitle, @NonNull WebView tvContent, @NonNull FlexboxLayout tagContainer, @NonNull ImageView authorAvatar, @NonNull TextView tvAuthor, @NonNull TextView tvDatePost, @NonNull ImageButton tbPostDetail) {
        this.rootView = rootView;
        this.tvGroupName = tvGroupName;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tagContainer = tagContainer;
        this.authorAvatar = authorAvatar;
        this.tvAuthor = tvAuthor;
        this.tvDatePost = tvDatePost;
        this.tbPostDetail = tbPostDetail;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A binding made here has a detached root with no layout parameters from a parent. The caller
     * must add getRoot() to a hierarchy before it is shown.
     */
    @NonNull
    public static PostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the LinearLayout itself and bind can cast it.
        // Attaching to parent happens separately and needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.post_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostDetailBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.tvGroupName;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvContent;
            WebView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tagContainer;
            FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.authorAvatar;
            ImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (authorAvatar == null) {
                break missingId;
            }

            id = R.id.tvAuthor;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tvDatePost;
            TextView tvDatePost = ViewBindings.findChildViewById(rootView, id);
            if (tvDatePost == null) {
                break missingId;
            }

            id = R.id.tbPostDetail;
            ImageButton tbPostDetail = ViewBindings.findChildViewById(rootView, id);
            if (tbPostDetail == null) {
                break missingId;
            }

            // The four TextView arguments share a type, so their order must follow the
            // constructor's. A swap would compile and show, for example, the author in the title
            // view.
            return new PostDetailBinding((LinearLayout) rootView, tvGroupName, tvTitle, tvContent, tagContainer, authorAvatar, tvAuthor, tvDatePost, tbPostDetail);
        }
        // Example: with tvContent missing, the first two lookups pass and id is left at
        // R.id.tvContent, so the message names it. tagContainer and the later views are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
