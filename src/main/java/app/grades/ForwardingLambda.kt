/*
 * Adapts one single-argument callback to three uses picked by kind. Kind 0 converts a string and
 * passes it to an item setter. Kind 1 replaces a list held in Compose state. Every other kind
 * steers a node traversal. A target whose type does not match its kind fails the cast.
 */
package app.grades

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.Unit

// Shared lambda body; kind selects which of the merged behaviours runs.
class ForwardingLambda(private val kind: Int, private val target: Any) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                (target as ItemValueSetter)(kotlin.text.n_2.d(value as String))
                return Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<List<*>>).value = (value as List<*>)
                return Unit
            }

            else -> {
                value as q0.r_2

                // Traversal continues by default. A value with D set is stored on the target. If C
                // is also set, the traversal skips that node's descendants.
                var action = TraverseDescendantsAction.ContinueTraversal
                if (value.D) {
                    (target as ke.C_2).d = value

                    if (value.C) {
                        action = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                    }
                }

                return action
            }
        }
    }
}
