/*
 * Provides a no-argument function that returns Boolean.FALSE on every call. INSTANCE is a shared
 * ready-made instance built with arity 0.
 */
package proximity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FalseCallback extends Lambda implements Function0 {
    public static final FalseCallback INSTANCE = new FalseCallback(0);

    public FalseCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
