/*
 * L$0 keeps the migration across suspension. invokeSuspend stores the resumed value, sets the sign
 * bit of label (for example 2 becomes 0x80000002), and calls execute again with this object.
 */
package v3;

import ce.ContinuationImpl;
import ce.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// Continuation state of StorageKeyMigration.execute
@DebugMetadata(c = "com.amplitude.android.migration.StorageKeyMigration", f = "StorageKeyMigration.kt", l = {18, 19}, m = "execute")
public final class p_2 extends ContinuationImpl {
    public StorageKeyMigration L$0;
    public Object result;
    public int label;
    public final StorageKeyMigration this$0;

    public p_2(StorageKeyMigration storageKeyMigration, ContinuationImpl p1) {
        super(p1);
        this.this$0 = storageKeyMigration;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
