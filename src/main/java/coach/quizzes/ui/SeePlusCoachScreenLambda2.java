/*
 * Restart body that calls SeePlusCoachScreenKt.SeePlusCoachContent again with the nine values
 * captured when it was built. The untyped invoke unboxes the int, but the typed invoke ignores it
 * and builds the flags only from the captured $changed.
 */
package coach.quizzes.ui;

import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenLessonAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachHomeAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenQuizAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachFinishAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenQuizWithoutFinishAction;

import timestat.CoachState;
import timestat.CoachActions;

import coach.LoadStatus;

import B2.RecomposeScopeImplKt;

import O.Composer;

import ke.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeePlusCoachScreenLambda2 extends Lambda implements Function2 {
    public final SeePlusCoachHomeAction $actions;
    public final CoachActions $coachActions;
    public final CoachState $coachState;
    /**
     * Flags from the original call, reused on every restart with bit 0 forced on.
     */
    public final int $changed;
    public final SeePlusCoachFinishAction $onOpen;
    public final OpenQuizWithoutFinishAction $onRetry;
    public final OpenQuizAction $quizState;
    public final LoadStatus $state;
    public final OpenLessonAction $screenState;

    /**
     * $screenState holds the OpenLessonAction, $actions the SeePlusCoachHomeAction, $quizState the
     * OpenQuizAction, $onOpen the SeePlusCoachFinishAction and $onRetry the
     * OpenQuizWithoutFinishAction.
     */
    public SeePlusCoachScreenLambda2(OpenLessonAction openLessonAction, CoachState coachState, CoachActions coachActions, SeePlusCoachHomeAction seePlusCoachHomeAction, OpenQuizAction openQuizAction, SeePlusCoachFinishAction seePlusCoachFinishAction, OpenQuizWithoutFinishAction openQuizWithoutFinishAction, LoadStatus loadStatus, int i) {
        super(2);
        this.$screenState = openLessonAction;
        this.$coachState = coachState;
        this.$coachActions = coachActions;
        this.$actions = seePlusCoachHomeAction;
        this.$quizState = openQuizAction;
        this.$onOpen = seePlusCoachFinishAction;
        this.$onRetry = openQuizWithoutFinishAction;
        this.$state = loadStatus;
        this.$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The locals are read in constructor order, which is also the argument order of
     * SeePlusCoachContent: nine values, then the composer and the flags.
     */
    public final void invoke(Composer composer, int i) {
        OpenLessonAction openLessonAction = this.$screenState;
        CoachState coachState = this.$coachState;
        CoachActions coachActions = this.$coachActions;
        SeePlusCoachHomeAction seePlusCoachHomeAction = this.$actions;
        OpenQuizAction openQuizAction = this.$quizState;
        SeePlusCoachFinishAction seePlusCoachFinishAction = this.$onOpen;
        OpenQuizWithoutFinishAction openQuizWithoutFinishAction = this.$onRetry;
        LoadStatus loadStatus = this.$state;
        // Example: a captured value of 4 becomes 4 | 1 = 5 before updateChangedFlags.
        int i2 = this.$changed;
        SeePlusCoachScreenKt.SeePlusCoachContent(openLessonAction, coachState, coachActions, seePlusCoachHomeAction, openQuizAction, seePlusCoachFinishAction, openQuizWithoutFinishAction, loadStatus, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
    }
}
