/*
 * Keeps five lists of registered entries: T2.h_2 items, Q2.k_2.a_2 items, and V2.d_2, U2.b_2 and
 * S2.i_2.a_2 objects, each of these last three paired with a Class. The nested a_2 takes a b_2 and
 * turns each list into an ArrayList through B_2.S, so that new pairs can be appended to d and b.
 */
package O2;

import Xd.B_2;
import Xd.D_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class b_2 {

    @NotNull
    public final List<T2.h_2> a;

    @NotNull
    public final List<Pair<V2.d_2<? extends Object, ? extends Object>, Class<? extends Object>>> b;

    @NotNull
    public final List<Pair<U2.b_2<? extends Object>, Class<? extends Object>>> c;

    @NotNull
    public final List<Pair<S2.i_2.a_2<? extends Object>, Class<? extends Object>>> d;

    @NotNull
    public final List<Q2.k_2.a_2> e;

    /**
     * The casts only widen the wildcard generics. The lists passed in are stored as they are, so
     * later changes the caller makes to them show through here.
     */
    public b_2(List<? extends T2.h_2> list, List<? extends Pair<? extends V2.d_2<? extends Object, ? extends Object>, ? extends Class<? extends Object>>> list2, List<? extends Pair<? extends U2.b_2<? extends Object>, ? extends Class<? extends Object>>> list3, List<? extends Pair<? extends S2.i_2.a_2<? extends Object>, ? extends Class<? extends Object>>> list4, List<? extends Q2.k_2.a_2> list5) {
        this.a = (List<T2.h_2>)list;
        this.b = (List<Pair<V2.d_2<? extends Object, ? extends Object>, Class<? extends Object>>>) (List) list2;
        this.c = (List<Pair<U2.b_2<? extends Object>, Class<? extends Object>>>) (List) list3;
        this.d = (List<Pair<S2.i_2.a_2<? extends Object>, Class<? extends Object>>>) (List) list4;
        this.e = (List<Q2.k_2.a_2>)list5;
    }

    public b_2() {
        // The no-argument form passes D_2.d for all five lists.
        this(D_2.d, D_2.d, D_2.d, D_2.d, D_2.d);
    }

    /**
     * Building one from a registry keeps the same field letters, so field a here comes from
     * registry field a, b from b, and so on.
     */
    public static final class a_2 {

        @NotNull
        public final ArrayList a;

        @NotNull
        public final ArrayList b;

        @NotNull
        public final ArrayList c;

        @NotNull
        public final ArrayList d;

        @NotNull
        public final ArrayList e;

        public a_2(@NotNull b_2 componentRegistry) {
            this.a = B_2.S((Collection) componentRegistry.a);
            this.b = B_2.S((Collection) componentRegistry.b);
            this.c = B_2.S((Collection) componentRegistry.c);
            this.d = B_2.S((Collection) componentRegistry.d);
            this.e = B_2.S((Collection) componentRegistry.e);
        }

        /**
         * Adds a new Pair of factory and cls to the end of d, so entries keep the order of the
         * calls.
         */
        @NotNull
        public final void a(@NotNull S2.i_2.a_2<?> factory, @NotNull Class<?> cls) {
            this.d.add(new Pair(factory, cls));
        }

        /**
         * Adds a new Pair of component and cls to the end of b, in call order.
         */
        @NotNull
        public final void b(@NotNull V2.d_2<?, ?> component, @NotNull Class<?> cls) {
            this.b.add(new Pair(component, cls));
        }
    }
}
