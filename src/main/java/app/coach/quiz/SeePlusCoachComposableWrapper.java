/*
 * A two-argument function that calls SeePlusCoachComposable.SeePlusCoachScreen again with the
 * eight values captured at construction and the Composer it is given. Its second argument is read
 * and discarded. The change flags it passes on come from B2.c_2.e applied to the captured flags
 * with bit 0 set.
 */
package app.coach.quiz;

import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenLessonAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenQuizAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenQuizWithoutFinishAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachHomeAction;

import coach.PririVik;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SeePlusCoachComposableWrapper extends Lambda implements Function2 {
    public final OpenQuizAction $actions;
    public final boolean $enabled;
    public final OpenLessonAction $header;
    public final int $flags;
    public final boolean $loading;
    public final a0.i_2 $modifier;
    public final SeePlusCoachHomeAction $callbacks;
    public final OpenQuizWithoutFinishAction $selection;
    public final Y1.d_2<PririVik> $uiState;

    /**
     * The field names don't follow the parameter types: $header holds the OpenLessonAction,
     * $callbacks the SeePlusCoachHomeAction, $actions the OpenQuizAction and $selection the
     * OpenQuizWithoutFinishAction. invoke passes them on in constructor order, so the two lists
     * have to stay aligned.
     */
    public SeePlusCoachComposableWrapper(a0.i_2 modifier, boolean enabled, OpenLessonAction openLessonAction, Y1.d_2 uiState, boolean loading, SeePlusCoachHomeAction seePlusCoachHomeAction, OpenQuizAction openQuizAction, OpenQuizWithoutFinishAction openQuizWithoutFinishAction, int flags) {
        super(2);
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$header = openLessonAction;
        this.$uiState = uiState;
        this.$loading = loading;
        this.$callbacks = seePlusCoachHomeAction;
        this.$actions = openQuizAction;
        this.$selection = openQuizWithoutFinishAction;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        int changed = B2.c_2.e(this.$flags | 1);
        SeePlusCoachComposable.SeePlusCoachScreen(this.$modifier, this.$enabled, this.$header, this.$uiState, this.$loading, this.$callbacks, this.$actions, this.$selection, composer, changed);
        return Unit.INSTANCE;
    }
}
