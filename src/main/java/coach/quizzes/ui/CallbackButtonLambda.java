/*
 * Composable body that makes the held SeePlusCoachFinishAction clickable. It wraps the action in a
 * ClickCallbackLambda, keeps that callback in the composer's remembered slot, and passes it to
 * x0_2.a together with the shared iconSlot content.
 */
package coach.quizzes.ui;

import com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachFinishAction;

import M.x0_2;

import O.Composer;

import ke.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackButtonLambda extends Lambda implements Function2<Composer, Integer, Unit> {
    /**
     * Compared with composer.changed on each pass, so a new action instance leads to a new
     * callback.
     */
    public final SeePlusCoachFinishAction $onClick;

    public CallbackButtonLambda(SeePlusCoachFinishAction seePlusCoachFinishAction) {
        super(2);
        this.$onClick = seePlusCoachFinishAction;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // With i = 2 the masked value is 2, so a skipping composer jumps to the group end and
        // draws nothing new; with i = 3 the masked value is 3 and the body runs.
        if ((i & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The group opened here must be closed by endReplaceableGroup before x0_2.a runs, so that
        // the remember slot stays inside its own group.
        composer.startReplaceableGroup(-1699010187);
        SeePlusCoachFinishAction seePlusCoachFinishAction = this.$onClick;
        boolean zChanged = composer.changed(seePlusCoachFinishAction);
        Object objRememberedValue = composer.rememberedValue();
        // Rebuild the click callback only when the action changed or nothing is remembered yet
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new ClickCallbackLambda(seePlusCoachFinishAction);
            composer.updateRememberedValue(objRememberedValue);
        }
        // The value is either the callback stored just above or one stored on an earlier pass with
        // the same action.
        Function0 onClickCallback = (Function0) objRememberedValue;
        composer.endReplaceableGroup();
        x0_2.a(onClickCallback, null, false, null, null, SeePlusCoachComposables.iconSlot, composer, 196608);
    }
}
