/*
 * L$1 keeps an Iterator, so the loop can carry on from the same position after suspension.
 * invokeSuspend stores the resumed value, sets the sign bit of label, and calls
 * moveInterceptedIdentifies again with this object.
 */
package v3;

import java.util.Iterator;

import ce.ContinuationImpl;
import ce.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// Continuation state of RemnantDataMigration.moveInterceptedIdentifies
@DebugMetadata(c = "com.amplitude.android.migration.RemnantDataMigration", f = "RemnantDataMigration.kt", l = 134, m = "moveInterceptedIdentifies")
public final class l_2 extends ContinuationImpl {
    public RemnantDataMigration L$0;
    public Iterator L$1;
    public Object result;
    public int label;
    public final RemnantDataMigration this$0;

    public l_2(RemnantDataMigration remnantDataMigration, ContinuationImpl p1) {
        super(p1);
        this.this$0 = remnantDataMigration;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.moveInterceptedIdentifies(this);
    }
}
