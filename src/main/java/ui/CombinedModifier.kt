/*
 * Joins two modifiers into a single chain whose elements are visited outer first, then inner.
 */
package ui

public class CombinedModifier internal constructor(
    private val outer: Modifier,
    private val inner: Modifier
) : Modifier {
    /**
     * The outer fold's result seeds the inner fold, so with outer [a] and inner [b], the operation
     * sees a, then b.
     */
    override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun all(predicate: (Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    /**
     * Lists the elements comma-separated in fold order, so that example prints [a, b].
     */
    override fun toString(): String = "[" + foldIn("") { acc, element ->
        if (acc.isEmpty()) "$element" else "$acc, $element"
    } + "]"
}
