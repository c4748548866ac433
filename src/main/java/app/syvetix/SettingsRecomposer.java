/*
 * Stores one argument set of PririVikList and turns it into a two-argument function. Each invoke
 * calls PririVikList again with those same values and the caller's composer. Despite the class
 * name, the call it repeats is the list, not a settings routine.
 */
package app.syvetix;

import B2.c_2;

import O.k_2;

import a0.i_2;

import coach.QuizItem;

import je.n_2;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Keeps every argument of PririVikList so the same call can be repeated later.
 */
public final class SettingsRecomposer extends m_2 implements Function2 {
    public final boolean enabled;
    public final List<QuizItem> items;
    public final Function2<String, String, Unit> onChange;
    public final boolean checked;
    public final Function0<Unit> onDismiss;
    public final i_2 modifier;
    public final n_2<String, String, String, Unit> titleSlot;
    public final n_2<String, String, String, Unit> actionSlot;
    /**
     * Change flags of the original call. On replay bit 0 is always ORed in before c_2.e converts
     * them.
     */
    public final int flags;

    public SettingsRecomposer(boolean enabled, List items, Function2 onChange, boolean checked, Function0 onDismiss,
            i_2 modifier, n_2 titleSlot, n_2 actionSlot, int changed) {
        super(2);
        this.enabled = enabled;
        this.items = items;
        this.onChange = onChange;
        this.checked = checked;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.titleSlot = titleSlot;
        this.actionSlot = actionSlot;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The arguments go in the same order as the fields, with the composer cast from the first
        // invoke argument placed before the flags. The second invoke argument is never read.
        PririVikScreenKt.PririVikList(this.enabled, this.items, this.onChange, this.checked, this.onDismiss, this.modifier, this.titleSlot, this.actionSlot, (k_2) composer, c_2.e(this.flags | 1));
        return Unit.INSTANCE;
    }
}
