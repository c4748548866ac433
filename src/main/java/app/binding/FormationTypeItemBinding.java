/*
 * Binds an image and a title, the merged children of
 * education_community_onboarding_formation_type_item, to the FormationTypeView that hosts them.
 * There is no standalone inflate: the layout's children go straight into parent, and parent
 * becomes the binding's root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.onboarding.formationtype.FormationTypeView;

public final class FormationTypeItemBinding {
    @NonNull
    private final FormationTypeView rootView;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;

    public FormationTypeItemBinding(@NonNull FormationTypeView rootView, @NonNull ImageView imageView2, @NonNull TextView titleView2) {
        this.rootView = rootView;
        this.imageView = imageView2;
        this.titleView = titleView2;
    }

    @NonNull
    public FormationTypeView getRoot() {
        return rootView;
    }

    @NonNull
    public static FormationTypeItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is a <merge>: its views are added to parent, which becomes the root.
        inflater.inflate(R.layout.education_community_onboarding_formation_type_item, parent);
        // parent must be a FormationTypeView. Any other ViewGroup still receives the children
        // first and then fails the cast in bind, so the added views stay in it.
        return bind(parent);
    }

    @NonNull
    public static FormationTypeItemBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // imageView is checked before titleView, so when both are absent the error names
        // imageView.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new FormationTypeItemBinding((FormationTypeView) rootView, imageView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
