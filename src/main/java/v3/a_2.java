/*
 * L$0 to L$2 keep the migration, a t3.f_2 and a y3.a_2 across suspension, and result keeps the
 * value the method resumes with. invokeSuspend stores that value, sets the sign bit of label, and
 * calls execute again with this object.
 */
package v3;

import ce.ContinuationImpl;
import ce.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// Continuation state of ApiKeyStorageMigration.execute
@DebugMetadata(c = "com.amplitude.android.migration.ApiKeyStorageMigration", f = "ApiKeyStorageMigration.kt", l = {17, 23}, m = "execute")
public final class a_2 extends ContinuationImpl {
    public ApiKeyStorageMigration L$0;
    public t3.f_2 L$1;
    public y3.a_2 L$2;
    public Object result;
    public int label;
    public final ApiKeyStorageMigration this$0;

    public a_2(ApiKeyStorageMigration apiKeyStorageMigration, ContinuationImpl p1) {
        super(p1);
        this.this$0 = apiKeyStorageMigration;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
