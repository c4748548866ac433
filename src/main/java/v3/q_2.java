/*
 * L$0 keeps the migration and L$1 a B3.h_2.a_2 across suspension. invokeSuspend stores the resumed
 * value, sets the sign bit of label, and calls moveSimpleValue again with a null first argument
 * and this object.
 */
package v3;

import ce.ContinuationImpl;
import ce.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// Continuation state of StorageKeyMigration.moveSimpleValue
@DebugMetadata(c = "com.amplitude.android.migration.StorageKeyMigration", f = "StorageKeyMigration.kt", l = {75, 82}, m = "moveSimpleValue")
public final class q_2 extends ContinuationImpl {
    public StorageKeyMigration L$0;
    public B3.h_2.a_2 L$1;
    public Object result;
    public int label;
    public final StorageKeyMigration this$0;

    public q_2(StorageKeyMigration storageKeyMigration, ContinuationImpl p1) {
        super(p1);
        this.this$0 = storageKeyMigration;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.moveSimpleValue(null, this);
    }
}
