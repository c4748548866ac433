/*
 * Holds typed references to the views of the post_detail_bottom layout. inflate builds the view
 * tree from that layout and passes it to bind. bind looks up each required child by ID. It either
 * returns a binding over all of them or throws, naming the first view it could not find. Callers
 * read the public view fields and place getRoot in their screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrino.education.community.R;

/**
 * The row under a post: response and clap counts, the clap button and its animation, the
 * replies title, and (bottomLayout) the prompt and button shown while the post has no response.
 */
public final class PostDetailBottomBinding {
    /**
     * The view bind received, cast to LinearLayout; other code reaches it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvResponsesCount;

    @NonNull
    public final TextView tvTvLikeCount;

    @NonNull
    public final TextView tvLikeCountLabel;

    @NonNull
    public final ImageButton btnAnimationClap;

    @NonNull
    public final LottieAnimationView likeAnimation;

    @NonNull
    public final TextView tvBreakdownTitle;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView tvSayHello;

    @NonNull
    public final Button btnFirstResponse;

    /**
     * Only stores its arguments. bind is the path that checks each view exists before calling
     * this.
     */
    public PostDetailBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvResponsesCount, @NonNull TextView tvTvLikeCount, @NonNull TextView tvLikeCountLabel, @NonNull ImageButton btnAnimationClap, @NonNull LottieAnimationView likeAnimation, @NonNull TextView tvBreakdownTitle, @NonNull LinearLayout bottomLayout, @NonNull TextView tvSayHello, @NonNull Button btnFirstResponse) {
        this.rootView = rootView;
        this.tvResponsesCount = tvResponsesCount;
        this.tvTvLikeCount = tvTvLikeCount;
        this.tvLikeCountLabel = tvLikeCountLabel;
        this.btnAnimationClap = btnAnimationClap;
        this.likeAnimation = likeAnimation;
        this.tvBreakdownTitle = tvBreakdownTitle;
        this.bottomLayout = bottomLayout;
        this.tvSayHello = tvSayHello;
        this.btnFirstResponse = btnFirstResponse;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching. The attach happens separately below, so bind always receives the layout's own
        // root. When attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.post_detail_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostDetailBottomBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Lookups run in the order written. The first absent view breaks out of the labeled block,
        // so later views go unchecked and only that one ID is reported. findChildViewById searches
        // the root's children and their descendants, not the root itself.
        missingId: {
            id = R.id.tvResponsesCount;
            TextView tvResponsesCount = ViewBindings.findChildViewById(rootView, id);
            if (tvResponsesCount == null) {
                break missingId;
            }

            id = R.id.tvTvLikeCount;
            TextView tvTvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTvLikeCount == null) {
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

            id = R.id.likeAnimation;
            LottieAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, id);
            if (likeAnimation == null) {
                break missingId;
            }

            id = R.id.tvBreakdownTitle;
            TextView tvBreakdownTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBreakdownTitle == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.tvSayHello;
            TextView tvSayHello = ViewBindings.findChildViewById(rootView, id);
            if (tvSayHello == null) {
                break missingId;
            }

            id = R.id.btnFirstResponse;
            Button btnFirstResponse = ViewBindings.findChildViewById(rootView, id);
            if (btnFirstResponse == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new PostDetailBottomBinding((LinearLayout) rootView, tvResponsesCount, tvTvLikeCount, tvLikeCountLabel, btnAnimationClap, likeAnimation, tvBreakdownTitle, bottomLayout, tvSayHello, btnFirstResponse);
        }
        // Reached only by a break. getResourceName turns the numeric ID into its package:type/name
        // form, so the message ends in, for example, id/bottomLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
