/*
 * One Function1 carrying two behaviours selected by kind. Kind 0 calls c(1001, null) on the target
 * and returns Unit. Any other kind reads the argument as a response and returns Boolean.TRUE.
 */
package websocket;

import Ee.K_2;

import ke.C_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackLambda extends ke.m_2 implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * The type of target must match the branch that kind selects, or the cast in invoke throws.
     */
    public CallbackLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch(this.kind) {
            case 0:
                // 1001 is the "going away" close code
                ((K_2) this.target).c(1001, null);
                return Unit.INSTANCE;
            default:
                q0.r_2 response = (q0.r_2) p1;
                // The response is stored only when both flags are true.
                if(response.C && response.D) {
                    ((C_2) this.target).d = response;
                }
                return Boolean.TRUE;
        }
    }
}
