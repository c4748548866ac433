/*
 * Zero-argument callback that runs the held SeePlusCoachFinishAction and returns Unit.
 * CallbackButtonLambda builds it and reuses the same instance while the action is unchanged.
 */
package coach.quizzes.ui;

import com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachFinishAction;

import ke.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickCallbackLambda extends Lambda implements Function0<Unit> {
    public final SeePlusCoachFinishAction $onClick;

    public ClickCallbackLambda(SeePlusCoachFinishAction seePlusCoachFinishAction) {
        super(0);
        this.$onClick = seePlusCoachFinishAction;
    }

    @Override
    public final Unit invoke() {
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
