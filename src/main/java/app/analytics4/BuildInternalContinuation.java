/*
 * Continuation frame for the suspend function that its DebugMetadata names, Amplitude's
 * buildInternal$suspendImpl. When the frame is resumed, invokeSuspend stores the incoming value in
 * result and marks label. It then calls Amplitude.g again with the owning Amplitude, null and this
 * frame.
 */
package app.analytics4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.amplitude.android.Amplitude", f = "Amplitude.kt", l = {53, 56}, m = "buildInternal$suspendImpl")
public final class BuildInternalContinuation extends ContinuationImpl {
    public Amplitude L$0;
    public I3.d_2 L$1;
    public int label;
    public Object result;
    public final Amplitude this$0;

    public BuildInternalContinuation(Amplitude $receiver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // OR-ing with Integer.MIN_VALUE sets only bit 31, so the low bits survive; a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return Amplitude.g(this.this$0, null, this);
    }
}
