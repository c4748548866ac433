/*
 * Binds the fragment_host layout: a FrameLayout root and one FragmentContainerView found by the
 * fragmentContainer id. inflate builds the tree and hands it to bind, which returns the binding or
 * throws naming that id when the container is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class FragmentHostBinding2 {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding2(@NonNull FrameLayout rootLayout, @NonNull FragmentContainerView fragmentContainer) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Detached inflate with no parent: the root has no parent layout params and is not added
     * anywhere.
     */
    @NonNull
    public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that adding the root is left to the flag; the flag with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding2 bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // rootView is cast, so a layout whose top view is not a FrameLayout throws
            // ClassCastException.
            return new FragmentHostBinding2((FrameLayout) rootView, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
