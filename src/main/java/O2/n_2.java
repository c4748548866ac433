/*
 * Takes a Throwable and its CoroutineContext through Z0. It only calls getClass on the held o_2,
 * so the exception is not rethrown or stored here.
 */
package O2;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import te.D_2;

public final class n_2 extends kotlin.coroutines.a_2 implements D_2 {

    public final o_2 e;

    public n_2(o_2 imageLoader) {
        super(D_2.a_2.d);
        this.e = imageLoader;
    }

    @Override
    public final void Z0(@NotNull Throwable exception, @NotNull CoroutineContext context) {
        this.e.getClass();
    }
}
