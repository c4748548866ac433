/*
 * Binds the formation-type screen: a ConstraintLayout root with four FormationTypeView options, a
 * continue MaterialButton and a toolbar. Unlike most bindings here, the root field is public as
 * well as returned by getRoot. Both inflate overloads delegate to bind, which checks the six IDs
 * in order and throws a NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.onboarding.formationtype.FormationTypeView;
import com.google.android.material.button.MaterialButton;

public final class FormationTypeScreenBinding {
    @NonNull
    public final MaterialButton continueButton;
    @NonNull
    public final FormationTypeView firstTypeView;
    @NonNull
    public final FormationTypeView fourthTypeView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FormationTypeView secondTypeView;
    @NonNull
    public final FormationTypeView thirdTypeView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The four FormationTypeView parameters share one type, so their position alone ties each
     * argument to its field. bind passes them in the same first-to-fourth order it looks them up.
     */
    public FormationTypeScreenBinding(@NonNull ConstraintLayout rootLayout2, @NonNull FormationTypeView firstTypeView2, @NonNull FormationTypeView secondTypeView2, @NonNull FormationTypeView thirdTypeView2, @NonNull FormationTypeView fourthTypeView2, @NonNull MaterialButton continueButton2, @NonNull Toolbar toolbar2) {
        this.rootLayout = rootLayout2;
        this.firstTypeView = firstTypeView2;
        this.secondTypeView = secondTypeView2;
        this.thirdTypeView = thirdTypeView2;
        this.fourthTypeView = fourthTypeView2;
        this.continueButton = continueButton2;
        this.toolbar = toolbar2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FormationTypeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormationTypeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the ConstraintLayout itself; parent only
        // shapes its layout params, and addView attaches on request.
        View root = inflater.inflate(R.layout.formation_type_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormationTypeScreenBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Example: a layout that has firstTypeView and secondTypeView but no thirdTypeView throws
        // with a message ending in ":id/thirdTypeView". id was set to that ID just before the
        // failing lookup.
        missingId: {
            id = R.id.firstTypeView;
            FormationTypeView firstTypeView = ViewBindings.findChildViewById(rootView, id);
            if (firstTypeView == null) {
                break missingId;
            }

            id = R.id.secondTypeView;
            FormationTypeView secondTypeView = ViewBindings.findChildViewById(rootView, id);
            if (secondTypeView == null) {
                break missingId;
            }

            id = R.id.thirdTypeView;
            FormationTypeView thirdTypeView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTypeView == null) {
                break missingId;
            }

            id = R.id.fourthTypeView;
            FormationTypeView fourthTypeView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTypeView == null) {
                break missingId;
            }

            id = R.id.continueButton;
            // MaterialButton is required specifically; a plain Button under this ID throws
            // ClassCastException at this assignment.
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a root of another layout
            // type fails here with ClassCastException.
            return new FormationTypeScreenBinding((ConstraintLayout) rootView, firstTypeView, secondTypeView, thirdTypeView, fourthTypeView, continueButton, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
