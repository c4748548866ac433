/*
 * Holds typed references to the views of the response_item layout. inflate builds the tree and
 * passes its root to bind. bind finds nine required children by ID, returning a binding or
 * throwing with the first missing ID. The binding exposes one Lottie view under two field names,
 * so callers can use either.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garrino.education.community.R;

/**
 * One response under a post: its content, author, date, clap count, clap button and animation,
 * and the reply-menu button. likeAnimation is the same view as animationClap: the clap listener
 * plays it under that name.
 */
public final class ResponseItemBinding {
    /**
     * The root given to bind, cast to LinearLayout and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView tvTvResponse;

    @NonNull
    public final ImageView authorAvatar;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvLikeCountLabel;

    @NonNull
    public final ImageButton btnAnimationClap;

    @NonNull
    public final LottieAnimationView animationClap;

    @NonNull
    public final ImageButton btnDisplayReplyMenu;

    @NonNull
    public final LottieAnimationView likeAnimation;

    /**
     * Takes nine child views and no likeAnimation argument; that field is filled from
     * animationClap.
     */
    public ResponseItemBinding(@NonNull LinearLayout rootView, @NonNull WebView tvTvResponse, @NonNull ImageView authorAvatar, @NonNull TextView tvAuthor, @NonNull TextView tvDate, @NonNull TextView tvLikeCount, @NonNull TextView tvLikeCountLabel, @NonNull ImageButton btnAnimationClap, @NonNull LottieAnimationView animationClap, @NonNull ImageButton btnDisplayReplyMenu) {
        this.rootView = rootView;
        this.tvTvResponse = tvTvResponse;
        this.authorAvatar = authorAvatar;
        this.tvAuthor = tvAuthor;
        this.tvDate = tvDate;
        this.tvLikeCount = tvLikeCount;
        this.tvLikeCountLabel = tvLikeCountLabel;
        this.btnAnimationClap = btnAnimationClap;
        this.animationClap = animationClap;
        this.btnDisplayReplyMenu = btnDisplayReplyMenu;
        // bind looks up no separate ID for this field, so the layout needs only the animationClap
        // view. Both final fields reference that single instance.
        this.likeAnimation = animationClap;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResponseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent's layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResponseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, while parent still shapes the layout params.
        // addView attaches afterwards only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.response_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResponseItemBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Lookups go from tvTvResponse to btnDisplayReplyMenu. The first null breaks out, so only
        // that ID reaches the message and later ones are not checked. findChildViewById searches
        // descendants of the root, never the root itself.
        missingId: {
            id = R.id.tvTvResponse;
            WebView tvTvResponse = ViewBindings.findChildViewById(rootView, id);
            if (tvTvResponse == null) {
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

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvLikeCount;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tvLikeCountLabel;
            TextView tvLikeCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCountLabel == null) {
                break missingId;
            }

            id = R.id.btnAnimationClap;
            ImageButton btnAnimationClap = ViewBindings.findChildViewById(rootView, id);
            if (btnAnimationClap == null) {
                break missingId;
            }

            id = R.id.animationClap;
            LottieAnimationView animationClap = ViewBindings.findChildViewById(rootView, id);
            if (animationClap == null) {
                break missingId;
            }

            id = R.id.btnDisplayReplyMenu;
            ImageButton btnDisplayReplyMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplayReplyMenu == null) {
                break missingId;
            }

            // All nine were found. The cast throws ClassCastException if response_item's root is
            // not a LinearLayout.
            return new ResponseItemBinding((LinearLayout) rootView, tvTvResponse, authorAvatar, tvAuthor, tvDate, tvLikeCount, tvLikeCountLabel, btnAnimationClap, animationClap, btnDisplayReplyMenu);
        }
        // Reached only by a break, with id holding the failed lookup. getResourceName gives it as
        // package:id/name, for example ending in id/animationClap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
