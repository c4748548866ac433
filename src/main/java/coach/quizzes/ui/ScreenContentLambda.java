/*
 * Restart body that calls SeePlusCoachScreenKt.SeePlusCoachResults again with the eight values
 * captured when it was built. The untyped invoke unboxes the int and forwards it to the typed
 * invoke. That int is then ignored: the flags passed on come from the captured $changed only.
 */
package coach.quizzes.ui;

import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenLessonAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachHomeAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenQuizAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenQuizWithoutFinishAction;

import timestat.CoachState;
import timestat.CoachActions;

import coach.LoadStatus;

import B2.RecomposeScopeImplKt;

import O.Composer;

import ke.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda extends Lambda implements Function2 {
    public final SeePlusCoachHomeAction $actions;
    public final CoachActions $coachActions;
    public final CoachState $coachState;
    /**
     * Flags from the original call. Bit 0 is forced on before they go through updateChangedFlags;
     * for example 6 becomes 6 | 1 = 7.
     */
    public final int $changed;
    public final OpenQuizWithoutFinishAction $quizState;
    public final OpenQuizAction $screenState;
    public final LoadStatus $state;
    public final OpenLessonAction $uiState;

    /**
     * $uiState holds the OpenLessonAction, $screenState the OpenQuizAction, $quizState the
     * OpenQuizWithoutFinishAction and $state the LoadStatus. The constructor order must stay in
     * step with the argument order of SeePlusCoachResults.
     */
    public ScreenContentLambda(OpenLessonAction openLessonAction, CoachState coachState, CoachActions coachActions, SeePlusCoachHomeAction seePlusCoachHomeAction, OpenQuizAction openQuizAction, OpenQuizWithoutFinishAction openQuizWithoutFinishAction, LoadStatus loadStatus, int i) {
        super(2);
        this.$uiState = openLessonAction;
        this.$coachState = coachState;
        this.$coachActions = coachActions;
        this.$actions = seePlusCoachHomeAction;
        this.$screenState = openQuizAction;
        this.$quizState = openQuizWithoutFinishAction;
        this.$state = loadStatus;
        this.$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer or the second is not a
        // Number.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        SeePlusCoachScreenKt.SeePlusCoachResults(this.$uiState, this.$coachState, this.$coachActions, this.$actions, this.$screenState, this.$quizState, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
    }
}
