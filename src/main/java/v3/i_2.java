/*
 * Function reference bound to a d_2 receiver. invoke unboxes its argument as a long and calls M
 * with "events" and that value while holding the receiver's lock.
 */
package v3;

import ke.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class i_2 extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        d_2 storage = (d_2) this.receiver;
        synchronized (storage) {
            storage.M("events", longValue);
        }
        return Unit.INSTANCE;
    }

    public i_2(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
