/*
 * Holds the paused state of WsProtocol.receiveMessageMap across one suspension point. L$0 and L$1
 * keep its locals, and result and label track resumption. r stores the value, flags the label and
 * re-enters receiveMessageMap with this object.
 */
package websocket;

import org.jetbrains.annotations.NotNull;

@ce.e_2(c = "com.apollographql.apollo3.network.ws.WsProtocol", f = "WsProtocol.kt", l = { 131 }, m = "receiveMessageMap")
public final class ReceiveMessageMapContinuation extends ce.c_2 {
    public WsProtocol L$0;
    public WsProtocol L$1;
    public Object result;
    public int label;
    public final WsProtocol this$0;

    public ReceiveMessageMapContinuation(WsProtocol owner, ce.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object r(@NotNull Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption of the suspended function
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.receiveMessageMap(this);
    }
}
