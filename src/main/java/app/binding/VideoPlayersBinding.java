package app.binding;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VideoPlayersBinding {

    @NonNull
    public final YouTubePlayerView playerView;

    @NonNull
    public final YouTubePlayerView secondPlayerView;

    /**
     * Both players share a type. playerView takes the first argument and secondPlayerView the
     * second.
     */
    public VideoPlayersBinding(
            @NonNull YouTubePlayerView playerView,
            @NonNull YouTubePlayerView playerView2
    ) {
        this.playerView = playerView;
        this.secondPlayerView = playerView2;
    }
}
