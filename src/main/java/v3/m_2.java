/*
 * Function reference bound to a d_2 receiver that passes a long to M with "identify_interceptor".
 */
package v3;

import ke.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class m_2 extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        d_2 storage = (d_2) this.receiver;
        synchronized (storage) {
            // The check runs under the same lock as the call. With q = 3 nothing is written; with
            // q = 4 M is called. Either way the result is Unit.
            if (storage.q >= 4) {
                storage.M("identify_interceptor", longValue);
            }
        }
        return Unit.INSTANCE;
    }

    public m_2(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
