package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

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
     * The four type views share one type, so only argument position tells them apart. Callers must
     * pass them first through fourth, or they compile but bind in the wrong slots.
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
}
