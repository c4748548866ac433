/*
 * L$0 keeps a Function1 and J$0 a long across suspension. invokeSuspend stores the resumed value,
 * sets the sign bit of label, and calls moveEvent again with three null arguments and this object.
 */
package v3;

import ce.ContinuationImpl;
import ce.DebugMetadata;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

// Continuation state of RemnantDataMigration.moveEvent
@DebugMetadata(c = "com.amplitude.android.migration.RemnantDataMigration", f = "RemnantDataMigration.kt", l = 146, m = "moveEvent")
public final class g_2 extends ContinuationImpl {
    public Function1 L$0;
    public long J$0;
    public Object result;
    public int label;
    public final RemnantDataMigration this$0;

    public g_2(RemnantDataMigration remnantDataMigration, ContinuationImpl p1) {
        super(p1);
        this.this$0 = remnantDataMigration;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.moveEvent(null, null, null, this);
    }
}
