/*
 * Only the migration itself, in L$0, is kept across suspension. invokeSuspend stores the resumed
 * value, sets the sign bit of label while keeping its lower bits, and calls moveSimpleValues again
 * with this object.
 */
package v3;

import ce.ContinuationImpl;
import ce.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// Continuation state of StorageKeyMigration.moveSimpleValues
@DebugMetadata(c = "com.amplitude.android.migration.StorageKeyMigration", f = "StorageKeyMigration.kt", l = {56, 57, 58, 60,
        61, 62, 63}, m = "moveSimpleValues")
public final class r_2 extends ContinuationImpl {
    public StorageKeyMigration L$0;
    public Object result;
    public int label;
    public final StorageKeyMigration this$0;

    public r_2(StorageKeyMigration storageKeyMigration, ContinuationImpl p1) {
        super(p1);
        this.this$0 = storageKeyMigration;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.moveSimpleValues(this);
    }
}
