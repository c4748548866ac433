/*
 * Adapts the n0_2 Boolean field into a one-argument function that passes its argument to setValue
 * and returns Unit.
 */
package app.syvetix;

import O.n0_2;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateWriter extends m_2 implements Function1 {
    public final n0_2<Boolean> state;

    public BooleanStateWriter(n0_2<Boolean> state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Boolean argument makes this cast throw ClassCastException before the state is
        // touched.
        this.state.setValue((Boolean) value);
        return Unit.INSTANCE;
    }
}
