/*
 * Singleton comparator that orders by compareTo; reversing it gives the ReverseOrder singleton.
 */
package comparisons

internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
