/*
 * Wraps the inflated sign-in layout. inflate creates the view tree from R.layout.digi_auth and
 * hands its root to bind. bind looks up the frame and the button by ID and keeps them, with the
 * root, in final fields. bind can also be called on a tree inflated elsewhere; it throws with the
 * missing view's resource name rather than returning a binding with gaps.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

/**
 * The sign-in activity's screen: a LinearLayout root with the FrameLayout that holds the
 * password fragments and the button below it.
 */
public final class DigiAuthBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final Button button;

    public DigiAuthBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull Button button) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.button = button;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DigiAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DigiAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params generated by it, but attaching is
        // left to the next step, so attachToParent alone decides whether the root is added.
        View root = inflater.inflate(R.layout.digi_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DigiAuthBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // Lookups search the root's descendants in this order, and the first null ends the
            // block, so when both views are missing only the frame is named.
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast requires the tree's root to be a LinearLayout; any other root type throws
            // ClassCastException here even when both children were found.
            return new DigiAuthBinding((LinearLayout) rootView, frameLayout, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
