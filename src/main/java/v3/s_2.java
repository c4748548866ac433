/*
 * L$0 keeps the migration across suspension. invokeSuspend stores the resumed value, sets the sign
 * bit of label (for example 1 becomes 0x80000001), and calls moveSourceEventFilesToDestination
 * again with this object.
 */
package v3;

import ce.ContinuationImpl;
import ce.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// Continuation state of StorageKeyMigration.moveSourceEventFilesToDestination
@DebugMetadata(c = "com.amplitude.android.migration.StorageKeyMigration", f = "StorageKeyMigration.kt", l = 24, m = "moveSourceEventFilesToDestination")
public final class s_2 extends ContinuationImpl {
    public StorageKeyMigration L$0;
    public Object result;
    public int label;
    public final StorageKeyMigration this$0;

    public s_2(StorageKeyMigration storageKeyMigration, ContinuationImpl p1) {
        super(p1);
        this.this$0 = storageKeyMigration;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.moveSourceEventFilesToDestination(this);
    }
}
