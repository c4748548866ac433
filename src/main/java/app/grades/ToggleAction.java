package app.grades;

import O.n0_2;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A zero-argument action with two modes chosen by kind. Mode 0 inverts the boolean held in an n0_2
 * target, and any other kind runs a Function0 target. Both return Unit.
 */
public final class ToggleAction extends m_2 implements Function0 {

    // 0: flips the boolean state in target, otherwise target is a Function0 to run
    public final int kind;
    public final Object target;

    public ToggleAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                n0_2 state = (n0_2) target;
                // The current value is unboxed to boolean, so a null value throws
                // NullPointerException and a non-Boolean value throws ClassCastException. Two
                // calls in a row restore the original value.
                state.setValue(!(boolean) state.getValue());
                return Unit.INSTANCE;
            }
            default: {
                Function0 function = (Function0) target;
                function.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
