/*
 * invokeSuspend stores the value it is resumed with in result, sets the sign bit of label, and
 * calls load again with a null first argument and this object, so the load call carries on from
 * its saved state.
 */
package coach.quizzes.ui;

import ce.ContinuationImpl;
import ce.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// Continuation state of PririVikPagingSource.load
@DebugMetadata(c = "com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachQuizzesViewModel$PririVikPagingSource", f = "SeePlusCoachQuizzesViewModel.kt", l = 55, m = "load")
public final class PririVikLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SeePlusCoachQuizzesViewModel.PririVikPagingSource this$0;

    public PririVikLoadContinuation(SeePlusCoachQuizzesViewModel.PririVikPagingSource pririVikPagingSource, ContinuationImpl p1) {
        super(p1);
        this.this$0 = pririVikPagingSource;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Keeps the lower bits of label and adds the sign bit, for example 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
