/*
 * Composable content that draws the play-quiz button label from string resources through M1_2.b,
 * with weight 700 and a size from x0_2.e(18). Its single INSTANCE is wrapped as
 * SeePlusCoachComposables.titleSlot.
 */
package coach.quizzes.ui;
import com.garrino.education.community.R;

import D0.z_2;

import I0.FontWeight;
import I0.o_2;

import M.M1_2;

import O.Composer;

import P9.x0_2;

import ke.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleSlotLambda extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final TitleSlotLambda INSTANCE = new TitleSlotLambda(2);

    public TitleSlotLambda(int i) {
        super(i);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // A masked value of 2 together with a skipping composer skips the draw; any other
        // combination reads the string and draws again.
        if ((i & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = A0.g_2.a(R.string.quiz_detail_play_quizz_button_label, composer);
            FontWeight fontWeight = new FontWeight(700);
            long fontSize = x0_2.e(18);
            // The z_2 style carries the computed size, the weight and an o_2(1) value. Every other
            // style and text argument is left at zero, null or false.
            M1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new z_2(0L, fontSize, fontWeight, new o_2(1), null, 0, 0L, 16777201), composer, 0, 0, 65534);
        }
    }
}
