/*
 * Each invoke returns a new z_2. d is a shared instance of this supplier.
 */
package O2;

import Ee.z_2;

import kotlin.jvm.functions.Function0;

import ke.m_2;

public final class f_2 extends m_2 implements Function0 {

    public static final f_2 d = new f_2(0);

    @Override
    public final Object invoke() {
        return new z_2();
    }

    public f_2(int i) {
        super(i);
    }
}
