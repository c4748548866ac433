/*
 * A stateless zero-argument function whose invoke returns D_2.d each time. INSTANCE is the shared
 * copy, built with arity 0.
 */
package app.grades;

import Xd.D_2;

import ke.m_2;

import kotlin.jvm.functions.Function0;

public final class EmptyUnitProvider3 extends m_2 implements Function0 {
    public static final EmptyUnitProvider3 INSTANCE = new EmptyUnitProvider3(0);

    public EmptyUnitProvider3(int arity) {
        super(arity);
    }

    @Override
    public Object invoke() {
        return D_2.d;
    }
}
