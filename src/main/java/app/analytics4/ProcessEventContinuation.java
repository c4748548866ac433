/*
 * Continuation frame for Timeline's processEventMessage, as its DebugMetadata names it. It holds
 * slots for a Timeline, a C3.a_2, an Iterable, a long and an int, next to label and result. When
 * resumed, invokeSuspend records the incoming value, marks label and calls Timeline.e with the
 * owning Timeline, null and this frame.
 */
package app.analytics4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.amplitude.android.Timeline", f = "Timeline.kt", l = {57, 58, 63, 66, 69, 71, 100}, m = "processEventMessage")
public final class ProcessEventContinuation extends ContinuationImpl {
    public Timeline L$0;
    public C3.a_2 L$1;
    public Iterable L$2;
    public long J$0;
    public int label;
    public Object result;
    public int result$0;
    public final Timeline this$0;

    public ProcessEventContinuation(Timeline $receiver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Only bit 31 changes, so the resume point kept in label's lower bits is untouched; label
        // 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return Timeline.e(this.this$0, null, this);
    }
}
