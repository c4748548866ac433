/*
 * Wraps the video_players layout, whose root is a YouTubePlayerView, without any child lookups.
 * bind passes that root for both constructor parameters, so playerView, secondPlayerView and
 * youtubePlayerView all refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VideoPlayersBinding {

    @NonNull
    public final YouTubePlayerView playerView;

    @NonNull
    public final YouTubePlayerView secondPlayerView;

    /** The page's player, under the name the video page reads. */
    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    public VideoPlayersBinding(
            @NonNull YouTubePlayerView playerView,
            @NonNull YouTubePlayerView playerView2
    ) {
        this.playerView = playerView;
        this.secondPlayerView = playerView2;
        // Copies the first parameter, so it matches playerView and getRoot.
        this.youtubePlayerView = playerView;
    }

    @NonNull
    public YouTubePlayerView getRoot() {
        return playerView;
    }

    @NonNull
    public static VideoPlayersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params; addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.video_players, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayersBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException if the root is not a YouTubePlayerView; both casts apply to the same
        // object.
        return new VideoPlayersBinding((YouTubePlayerView) rootView, (YouTubePlayerView) rootView);
    }
}
