/*
 * Holds the paused state of SubscriptionWsProtocol.connectionInit. L$0 and L$1 keep its locals,
 * while result and label record the resume value and the point reached. r stores the value, flags
 * the label and re-enters connectionInit with this same object.
 */
package websocket;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

@ce.e_2(c = "com.apollographql.apollo3.network.ws.SubscriptionWsProtocol", f = "SubscriptionWsProtocol.kt", l = { 31, 38 }, m = "connectionInit")
public final class ConnectionInitContinuation extends ce.c_2 {
    public SubscriptionWsProtocol L$0;
    public LinkedHashMap L$1;
    public Object result;
    // Records which of the two suspension points connectionInit had reached.
    public int label;
    public final SubscriptionWsProtocol this$0;

    public ConnectionInitContinuation(SubscriptionWsProtocol owner, ce.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object r(@NotNull Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption of the suspended function
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.connectionInit(this);
    }
}
