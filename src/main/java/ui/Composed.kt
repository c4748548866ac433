/*
 * Adds modifiers whose content comes from a factory, and on a Composer expands them into ordinary
 * modifiers.
 */
package ui

import androidx.compose.runtime.Composable
import platform.RelatedActivitiesType
import runtime.Composer

fun Modifier.composed(
    debugInspectorInfo: RelatedActivitiesType.() -> Unit,
    factory: @Composable Modifier.() -> Modifier
): Modifier = this.then(ComposedModifier(debugInspectorInfo, factory))

fun Composer.materialize(modifier: Modifier): Modifier {
    // When nothing in the chain is a ComposedModifier, the chain comes back as is and no group is
    // started.
    if (modifier.all { it !is ComposedModifier }) {
        return modifier
    }

    // Group around the factory calls, which run outside of a composable function.
    startReplaceableGroup(1219399079)
    // Rebuilds the chain from left to right, starting from the empty Modifier and keeping plain
    // elements as they are.
    val result = modifier.foldIn<Modifier>(Modifier) { acc, next ->
        val materialized =
            if (next is ComposedModifier) {
                @Suppress("UNCHECKED_CAST")
                val factory = next.factory as Modifier.(Composer, Int) -> Modifier
                // The factory is cast to take the composer and 0 explicitly, and its output is
                // expanded again in case it yields more composed modifiers.
                materialize(factory(Modifier, this, 0))
            } else next
        acc.then(materialized)
    }
    endReplaceableGroup()
    return result
}
