/*
 * A stateless zero-argument function whose invoke returns D_2.d each time. INSTANCE is the shared
 * copy, built with arity 0.
 */
package app.grades;

import Xd.D_2;

import ke.m_2;

import kotlin.jvm.functions.Function0;

public final class EmptyUnitProvider2 extends m_2 implements Function0 {
    public static final EmptyUnitProvider2 INSTANCE = new EmptyUnitProvider2(0);

    public EmptyUnitProvider2(int arity) {
        super(arity);
    }

    @Override
    public Object invoke() {
        return D_2.d;
    }
}
