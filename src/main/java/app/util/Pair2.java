package app.util;

import androidx.annotation.NonNull;

/**
 * Pair without stored members; comparing with another pair and hashing always throw a
 * NullPointerException.
 */
public final class Pair2<F, S> {
    @Override
    public boolean equals(Object o) {
        // Null and non-pair objects return false before the throwing path is reached.
        if (!(o instanceof Pair2)) {
            return false;
        }
        ((Pair2<?, ?>) o).getClass();
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @NonNull
    @Override
    public String toString() {
        // Both members always print as null, giving "Pair{null null}".
        return "Pair{" + (Object) null + " " + (Object) null + "}";
    }
}
