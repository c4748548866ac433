/*
 * A zero-argument action with two modes chosen by kind. Mode 0 writes false into an n0_2 target,
 * and any other kind runs a Function0 target. Both modes return Unit.
 */
package app.grades;

import O.n0_2;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction extends m_2 implements Function0 {

    // 0: resets the boolean state in target, otherwise target is a Function0 to run
    public final int kind;
    public final Object target;

    public DismissAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Kind 0 casts target to n0_2, so pairing kind 0 with a target of any other type
            // throws ClassCastException at invoke time rather than at construction.
            case 0:
                ((n0_2) target).setValue(false);
                return Unit.INSTANCE;
            default: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
