/*
 * A suspend Function1 that returns the server URL captured at construction. invoke builds a new
 * instance with the given completion and runs r, which rethrows a failed result and otherwise
 * returns the URL.
 */
package websocket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@ce.e_2(c = "com.apollographql.apollo3.network.ws.WebSocketNetworkTransport$Builder$serverUrl$1$1", f = "WebSocketNetworkTransport.kt", l = {}, m = "invokeSuspend")
public final class ServerUrlLambda extends ce.i_2 implements Function1 {
    public final String $serverUrl;

    public ServerUrlLambda(String serverUrl, ae.a_2<? super ServerUrlLambda> completion) {
        super(1, completion);
        this.$serverUrl = serverUrl;
    }

    @Override
    public final Object invoke(Object p1) {
        ae.a_2 completion = (ae.a_2) p1;
        // Unlike a lambda that discards its result, this one returns the URL directly as the value
        // of invoke.
        return new ServerUrlLambda(this.$serverUrl, completion).r(Unit.INSTANCE);
    }

    @Override
    public final Object r(@NotNull Object $result) {
        Wd.p_2.b($result);
        return this.$serverUrl;
    }
}
