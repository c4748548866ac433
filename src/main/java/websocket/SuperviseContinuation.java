/*
 * Holds the paused state of WebSocketNetworkTransport.supervise across its nine suspension points.
 * The L$ fields and J$0 keep the object and long locals alive between them, and label records the
 * point reached. r stores the resume value, flags the label and re-enters the static supervise,
 * passing the owner and null for the middle argument.
 */
package websocket;

import java.util.Map;

import ke.C_2;

import org.jetbrains.annotations.NotNull;

import te.G_2;

@ce.e_2(c = "com.apollographql.apollo3.network.ws.WebSocketNetworkTransport", f = "WebSocketNetworkTransport.kt", l = { 154, 159, 161, 195, 194, 204, 214, 218, 244 }, m = "supervise")
public final class SuperviseContinuation extends ce.c_2 {
    public WebSocketNetworkTransport L$0;
    public G_2 L$1;
    public C_2 L$2;
    public C_2 L$3;
    public C_2 L$4;
    public Map L$5;
    public h4.f_2 L$6;
    public ProtocolConnector L$7;
    // The only primitive local kept across suspensions, held as a long.
    public long J$0;
    public Object result;
    public int label;
    public final WebSocketNetworkTransport this$0;

    public SuperviseContinuation(WebSocketNetworkTransport owner, ce.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object r(@NotNull Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption of the suspended function
        this.label = this.label | Integer.MIN_VALUE;
        return WebSocketNetworkTransport.supervise(this.this$0, null, this);
    }
}
