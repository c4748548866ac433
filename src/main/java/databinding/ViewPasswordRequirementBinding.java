package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

/**
 * One password rule: the view that merges the layout in (its root), the check icon, the rule's
 * title and its description.
 */
public final class ViewPasswordRequirementBinding {
    @NonNull
    public final ViewGroup rootView;
    @NonNull
    public final ImageView ivCheckedIsRequirements;
    @NonNull
    public final TextView tvContentIsRequirements;
    @NonNull
    public final TextView tvTitleRequirements;

    public ViewPasswordRequirementBinding(@NonNull ViewGroup rootView, @NonNull ImageView ivCheckedIsRequirements, @NonNull TextView tvContentIsRequirements, @NonNull TextView tvTitleRequirements) {
        this.rootView = rootView;
        this.ivCheckedIsRequirements = ivCheckedIsRequirements;
        this.tvContentIsRequirements = tvContentIsRequirements;
        this.tvTitleRequirements = tvTitleRequirements;
    }

    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPasswordRequirementBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is a <merge>: its views are added to parent, which becomes the root.
        inflater.inflate(R.layout.view_password_requirement, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewPasswordRequirementBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.iv_checked_is_requirements;
            ImageView ivCheckedIsRequirements = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckedIsRequirements == null) {
                break missingId;
            }

            id = R.id.tv_content_is_requirements;
            TextView tvContentIsRequirements = ViewBindings.findChildViewById(rootView, id);
            if (tvContentIsRequirements == null) {
                break missingId;
            }

            id = R.id.tv_title_requirements;
            TextView tvTitleRequirements = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRequirements == null) {
                break missingId;
            }

            return new ViewPasswordRequirementBinding((ViewGroup) rootView, ivCheckedIsRequirements, tvContentIsRequirements, tvTitleRequirements);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
