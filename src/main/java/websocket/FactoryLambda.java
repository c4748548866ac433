/*
 * A Function1 whose body does no work. invoke starts a new instance with the given completion, and
 * r checks the result for failure and yields null.
 */
package websocket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@ce.e_2(c = "com.apollographql.apollo3.network.ws.SubscriptionWsProtocol$Factory$1", f = "SubscriptionWsProtocol.kt", l = {}, m = "invokeSuspend")
public final class FactoryLambda extends ce.i_2 implements Function1 {
    public FactoryLambda(int arity, ae.a_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        // The single argument is used as the completion of the new instance.
        ae.a_2 completion = (ae.a_2) p1;
        // The value of r is dropped, and invoke returns null.
        new FactoryLambda(1, completion).r(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Object r(@NotNull Object $result) {
        Wd.p_2.b($result);
        return null;
    }
}
