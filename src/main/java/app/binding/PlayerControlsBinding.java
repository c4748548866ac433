/*
 * Binds the player controls: title and subtitle TextViews, a SeekBar and an ImageButton. The
 * binding keeps no root field; getRoot works it out from titleView's parent on every call. Both
 * inflate overloads lead to bind, which checks the four children in order and reports the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class PlayerControlsBinding {
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    public PlayerControlsBinding(@NonNull TextView titleView2, @NonNull TextView subtitleView2, @NonNull SeekBar seekBar2, @NonNull ImageButton playButton2) {
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.seekBar = seekBar2;
        this.playButton = playButton2;
    }

    @NonNull
    public LinearLayout getRoot() {
        // This is the inflated root only when titleView is its direct child. If titleView sits
        // deeper, this is the nearer parent instead, and a parent that is not a LinearLayout
        // throws ClassCastException.
        return (LinearLayout) titleView.getParent();
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view passed to bind is the inflated root rather than
        // parent.
        View root = inflater.inflate(R.layout.player_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Example: title and subtitle found but no seekBar stops the chain with id at
        // R.id.seekBar, and playButton is never looked up.
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            // rootView is used only for the lookups and is never cast. Any ViewGroup holding the
            // four children therefore binds, and getRoot later depends on titleView's parent.
            return new PlayerControlsBinding(titleView, subtitleView, seekBar, playButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
