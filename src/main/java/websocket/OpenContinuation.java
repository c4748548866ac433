/*
 * Holds the paused state of DefaultWebSocketEngine.open across its single suspension point, with
 * L$0 and L$1 keeping its locals. r stores the resume value, flags the label and calls open again
 * with this object.
 */
package websocket;

import Ee.K_2;

import org.jetbrains.annotations.NotNull;

@ce.e_2(c = "com.apollographql.apollo3.network.ws.DefaultWebSocketEngine", f = "OkHttpWebSocketEngine.kt", l = { 74 }, m = "open")
public final class OpenContinuation extends ce.c_2 {
    public c4.a_2 L$0;
    public K_2 L$1;
    public Object result;
    public int label;
    public final DefaultWebSocketEngine this$0;

    public OpenContinuation(DefaultWebSocketEngine owner, ce.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object r(@NotNull Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption of the suspended function
        this.label = this.label | Integer.MIN_VALUE;
        // Both arguments are null on this call, so only the state held in this object carries
        // over.
        return this.this$0.open(null, null, this);
    }
}
