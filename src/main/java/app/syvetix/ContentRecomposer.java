/*
 * Binds one fixed set of PririVikContent arguments to a two-argument function. Each invoke repeats
 * the identical call and takes only the composer from the caller. The fields are final and set
 * once in the constructor, so every repeat sees the same values.
 */
package app.syvetix;

import B2.c_2;

import O.k_2;

import coach.QuizResult;

import je.n_2;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Keeps every argument of PririVikContent so the same call can be repeated later.
 */
public final class ContentRecomposer extends m_2 implements Function2 {
    public final QuizLayout first;
    public final QuizModel second;
    public final QuizDetails third;
    public final Function2<String, String, Unit> onChange;
    public final Function1<QuizResult, Unit> onResult;
    public final Function0<Unit> onDismiss;
    public final n_2<String, String, String, Unit> titleSlot;
    public final n_2<String, String, String, Unit> actionSlot;
    /**
     * Change flags from the original call. Replaying ORs in bit 0 rather than taking the value
     * from the second invoke argument.
     */
    public final int flags;

    public ContentRecomposer(QuizLayout first, QuizModel second, QuizDetails third, Function2 onChange, Function1 onResult,
            Function0 onDismiss, n_2 titleSlot, n_2 actionSlot, int changed) {
        super(2);
        this.first = first;
        this.second = second;
        this.third = third;
        this.onChange = onChange;
        this.onResult = onResult;
        this.onDismiss = onDismiss;
        this.titleSlot = titleSlot;
        this.actionSlot = actionSlot;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first invoke argument is cast to k_2 and throws on any other type. The second
        // argument is ignored. The flags are passed last, whereas PririVikButton in the sibling
        // class takes them first.
        PririVikScreenKt.PririVikContent(this.first, this.second, this.third, this.onChange, this.onResult, this.onDismiss, this.titleSlot, this.actionSlot, (k_2) composer, c_2.e(this.flags | 1));
        return Unit.INSTANCE;
    }
}
