/*
 * A zero-argument function that always yields Boolean.FALSE. INSTANCE is a shared prebuilt copy
 * with arity 0.
 */
package proximity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FalseFunction extends Lambda implements Function0 {
    public static final FalseFunction INSTANCE = new FalseFunction(0);

    public FalseFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
