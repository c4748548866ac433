/*
 * A shared zero-argument function whose invoke passes Boolean.FALSE and s1_2.a to h1_2.c and
 * returns whatever that call returns, building a fresh result on each call.
 */
package app.grades;

import O.h1_2;
import O.s1_2;

import ke.m_2;

import kotlin.jvm.functions.Function0;

public final class DefaultFalseState extends m_2 implements Function0 {

    public static final DefaultFalseState INSTANCE = new DefaultFalseState(0);

    @Override
    public Object invoke() {
        return h1_2.c(
                Boolean.FALSE,
                s1_2.a
        );
    }

    public DefaultFalseState(int arity) {
        super(arity);
    }

}
