/*
 * Supplies a value by reading the object held in s4_2.e, casting it to w4_2, and returning its Y()
 * result.
 */
package app.referrer;

import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.w4_2;

public final class ReferrerValueSupplier implements ValueSupplier {
    @Override
    public final Object getValue() {
        return ((w4_2) s4_2.e.get()).Y();
    }
}
