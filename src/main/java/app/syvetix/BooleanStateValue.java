/*
 * Exposes the n0_2 Boolean field as a no-argument function; each invoke reads getValue() again, so
 * no value is cached.
 */
package app.syvetix;

import O.n0_2;

import ke.m_2;

import kotlin.jvm.functions.Function0;

public final class BooleanStateValue extends m_2 implements Function0 {
    public final n0_2<Boolean> state;

    public BooleanStateValue(n0_2<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return this.state.getValue();
    }
}
