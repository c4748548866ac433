/*
 * A stateless zero-argument function whose invoke returns D_2.d each time. INSTANCE is the shared
 * copy, built with arity 0.
 */
package app.grades;

import Xd.D_2;

import ke.m_2;

import kotlin.jvm.functions.Function0;

public final class EmptyUnitProvider4 extends m_2 implements Function0 {
    public static final EmptyUnitProvider4 INSTANCE = new EmptyUnitProvider4(0);

    public EmptyUnitProvider4(int arity) {
        super(arity);
    }

    @Override
    public Object invoke() {
        return D_2.d;
    }
}
