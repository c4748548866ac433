package app.binding;

import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class PlayerControlsBinding {
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * No root view is kept, only the four controls. Title and subtitle share a type, so their
     * order must match.
     */
    public PlayerControlsBinding(@NonNull TextView titleView2, @NonNull TextView subtitleView2, @NonNull SeekBar seekBar2, @NonNull ImageButton playButton2) {
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.seekBar = seekBar2;
        this.playButton = playButton2;
    }
}
