/*
 * Holds the paused state of WsProtocol's run across one suspension point. L$0 and L$1 keep its
 * locals. r stores the resume value, flags the label and resumes through the static
 * run$suspendImpl, passing the owner and this object.
 */
package websocket;

import org.jetbrains.annotations.NotNull;

@ce.e_2(c = "com.apollographql.apollo3.network.ws.WsProtocol", f = "WsProtocol.kt", l = { 144 }, m = "run$suspendImpl")
public final class RunContinuation extends ce.c_2 {
    public WsProtocol L$0;
    public WsProtocol L$1;
    public Object result;
    public int label;
    public final WsProtocol this$0;

    public RunContinuation(WsProtocol owner, ce.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object r(@NotNull Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption of the suspended function
        this.label = this.label | Integer.MIN_VALUE;
        return WsProtocol.run$suspendImpl(this.this$0, this);
    }
}
