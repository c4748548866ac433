/*
 * Continuation frame for Timeline's startNewSession, as its DebugMetadata names it. When resumed,
 * invokeSuspend stores the incoming value, marks label and calls h on the owning Timeline with 0L
 * and this frame. The timestamp, I$0 and L$ fields are not passed in that call.
 */
package app.analytics4;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.amplitude.android.Timeline", f = "Timeline.kt", l = {144, 145}, m = "startNewSession")
public final class StartNewSessionContinuation extends ContinuationImpl {
    public Timeline L$0;
    public List L$1;
    public int label;
    public long timestamp;
    public int I$0;
    public Object result;
    public final Timeline this$0;

    public StartNewSessionContinuation(Timeline $receiver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Sets only the sign bit; the remaining 31 bits of label keep whatever value they held
        // before.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.h(0L, this);
    }
}
