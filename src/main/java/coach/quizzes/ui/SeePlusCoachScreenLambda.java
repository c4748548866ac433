/*
 * Restart body that calls SeePlusCoachScreenKt.SeePlusCoachScreen again with the seven values
 * captured when it was built. The typed invoke ignores its int argument and derives the flags only
 * from the captured $changed.
 */
package coach.quizzes.ui;

import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenLessonAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachHomeAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenQuizAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachFinishAction;
import com.garrino.education.community.coach.compose_screens.see_plus_coach.OpenQuizWithoutFinishAction;

import coach.LoadStatus;

import B2.RecomposeScopeImplKt;

import O.Composer;

import ke.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeePlusCoachScreenLambda extends Lambda implements Function2 {
    public final OpenQuizAction $actions;
    /**
     * Bit 0 is forced on before the value goes through updateChangedFlags; for example 0 becomes
     * 1.
     */
    public final int $changed;
    public final OpenQuizWithoutFinishAction $onOpen;
    public final SeePlusCoachFinishAction $onRetry;
    public final SeePlusCoachHomeAction $quizState;
    public final OpenLessonAction $screenState;
    public final LoadStatus $state;

    /**
     * $screenState holds the OpenLessonAction, $quizState the SeePlusCoachHomeAction, $actions the
     * OpenQuizAction, $onRetry the SeePlusCoachFinishAction and $onOpen the
     * OpenQuizWithoutFinishAction. invoke passes them back in constructor order, so both orders
     * must change together.
     */
    public SeePlusCoachScreenLambda(OpenLessonAction openLessonAction, SeePlusCoachHomeAction seePlusCoachHomeAction, OpenQuizAction openQuizAction, SeePlusCoachFinishAction seePlusCoachFinishAction, OpenQuizWithoutFinishAction openQuizWithoutFinishAction, LoadStatus loadStatus, int i) {
        super(2);
        this.$screenState = openLessonAction;
        this.$quizState = seePlusCoachHomeAction;
        this.$actions = openQuizAction;
        this.$onRetry = seePlusCoachFinishAction;
        this.$onOpen = openQuizWithoutFinishAction;
        this.$state = loadStatus;
        this.$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument or a non-Number second argument throws ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        SeePlusCoachScreenKt.SeePlusCoachScreen(this.$screenState, this.$quizState, this.$actions, this.$onRetry, this.$onOpen, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
    }
}
