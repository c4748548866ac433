/*
 * L$1 to L$4 keep four Long values, which may be null, across suspension, and L$0 keeps the
 * migration. invokeSuspend stores the resumed value, sets the sign bit of label, and calls
 * moveSessionData again with this object.
 */
package v3;

import ce.ContinuationImpl;
import ce.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// Continuation state of RemnantDataMigration.moveSessionData
@DebugMetadata(c = "com.amplitude.android.migration.RemnantDataMigration", f = "RemnantDataMigration.kt", l = {81, 86, 91}, m = "moveSessionData")
public final class n_2 extends ContinuationImpl {
    public RemnantDataMigration L$0;
    public Long L$1;
    public Long L$2;
    public Long L$3;
    public Long L$4;
    public Object result;
    public int label;
    public final RemnantDataMigration this$0;

    public n_2(RemnantDataMigration remnantDataMigration, ContinuationImpl p1) {
        super(p1);
        this.this$0 = remnantDataMigration;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.moveSessionData(this);
    }
}
