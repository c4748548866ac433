/*
 * A selection listener that ignores every list of ids it receives.
 */
package app.grades

object NoOpListAction : (List<*>) -> Unit {
    override fun invoke(selectedIds: List<*>) {
    }
}
