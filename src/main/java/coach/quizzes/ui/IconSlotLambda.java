/*
 * Composable content that draws the small quiz drawable through y0_2.b. Its single INSTANCE is
 * wrapped as SeePlusCoachComposables.iconSlot, which CallbackButtonLambda passes on.
 */
package coach.quizzes.ui;
import com.garrino.education.community.R;

import M.y0_2;

import O.Composer;

import ke.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconSlotLambda extends Lambda implements Function2<Composer, Integer, Unit> {
    /**
     * Arity 2 matches the (Composer, Integer) call shape. The object holds no state, so one shared
     * instance is enough.
     */
    public static final IconSlotLambda INSTANCE = new IconSlotLambda(2);

    public IconSlotLambda(int i) {
        super(i);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Same skip rule as the other slot bodies: a masked value of 2 together with a skipping
        // composer skips the draw call.
        if ((i & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            y0_2.b(A0.h_2.b(R.drawable.quizz_icon_small, composer), null, null, 0L, composer, 48, 12);
        }
    }
}
