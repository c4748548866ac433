/*
 * L$0 keeps the migration and I$0 an int across suspension. invokeSuspend stores the resumed
 * value, sets the sign bit of label (0 becomes 0x80000000), and calls execute again with this
 * object.
 */
package v3;

import ce.ContinuationImpl;
import ce.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// Continuation state of RemnantDataMigration.execute
@DebugMetadata(c = "com.amplitude.android.migration.RemnantDataMigration", f = "RemnantDataMigration.kt", l = {37, 40, 41, 43}, m = "execute")
public final class f_2 extends ContinuationImpl {
    public RemnantDataMigration L$0;
    public int I$0;
    public Object result;
    public int label;
    public final RemnantDataMigration this$0;

    public f_2(RemnantDataMigration remnantDataMigration, ContinuationImpl p1) {
        super(p1);
        this.this$0 = remnantDataMigration;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
