/*
 * Captures the arguments of one PririVikButton call so that the call can be repeated later with a
 * composer supplied at invoke time.
 */
package app.syvetix;

import B2.c_2;

import O.k_2;

import a0.i_2;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableRecomposer extends m_2 implements Function2 {
    public final Function0<Unit> onClick;
    public final i_2 modifier;
    public final boolean enabled;
    public final int flags;

    /**
     * The constructor order differs from the field order. PririVikButton takes flags first and
     * the composer second.
     */
    public ClickableRecomposer(int changed, i_2 modifier, Function0 onClick, boolean enabled) {
        super(2);
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer comes from the first invoke argument and must be a k_2. The second argument
        // is not read. The stored flags, with bit 0 forced on and passed through c_2.e, go first.
        PririVikScreenKt.PririVikButton(c_2.e(this.flags | 1), (k_2) composer, this.modifier, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
