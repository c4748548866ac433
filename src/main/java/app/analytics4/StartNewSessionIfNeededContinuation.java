/*
 * Continuation frame for Timeline's startNewSessionIfNeeded, as its DebugMetadata names it, and it
 * holds only label, result and the owning Timeline. When resumed, invokeSuspend stores the
 * incoming value, sets bit 31 of label and calls i on that Timeline with 0L and this frame.
 */
package app.analytics4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.amplitude.android.Timeline", f = "Timeline.kt", l = {116, 119}, m = "startNewSessionIfNeeded")
public final class StartNewSessionIfNeededContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Timeline this$0;

    public StartNewSessionIfNeededContinuation(Timeline $receiver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.i(0L, this);
    }
}
