/*
 * Binds the sections layout: a LinearLayout root with a second LinearLayout, a section view
 * wrapped in a nested HeaderBinding, a MaterialButton and a FlexboxLayout. bind resolves the IDs
 * in order and throws a NullPointerException naming the first one missing. For the section it
 * builds the nested binding from the found view before going on to the remaining lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

public final class SectionsBinding {

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * A nested binding, not a view: bind builds it with HeaderBinding.bind on the view found under
     * R.id.section.
     */
    @NonNull
    public final HeaderBinding section;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    /**
     * firstLayout is the root and secondLayout a child found by ID; both are LinearLayouts, so
     * their order here decides which is which.
     */
    public SectionsBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2,
            @NonNull HeaderBinding header,
            @NonNull MaterialButton button,
            @NonNull FlexboxLayout flexboxLayout
    ) {
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.section = header;
        this.button = button;
        this.flexboxLayout = flexboxLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return firstLayout;
    }

    @NonNull
    public static SectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation; a non-null parent only supplies layout params before the optional
        // attach.
        View root = inflater.inflate(R.layout.sections, parent, false);
        if (attachToParent) {
            // NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionsBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.secondLayout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.section;
            // Looked up as a plain View and handed to HeaderBinding.bind, which wraps it in its
            // own binding.
            View section = ViewBindings.findChildViewById(rootView, id);
            if (section == null) {
                break missingId;
            }
            // Runs before button and flexboxLayout are looked up; anything it throws leaves this
            // method at once, without this method's missing-view message.
            HeaderBinding binding_section = HeaderBinding.bind(section);

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.flexboxLayout;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after all lookups and the nested bind.
            return new SectionsBinding((LinearLayout) rootView, secondLayout, binding_section, button, flexboxLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
