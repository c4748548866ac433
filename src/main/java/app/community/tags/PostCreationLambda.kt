package app.community.tags

import com.garrino.education.community.community.creation.PostCreationViewModel
import base.request.Result
import base.request.UiState

/**
 * Behaviour depends on arity: 0 publishes a RequestState on the PostCreationViewModel receiver,
 * and any other value runs the receiver as a block.
 */
class PostCreationLambda(
    private val arity: Int,
    private val receiver: Any
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (arity) {
        // Publishes the outcome of the post creation
        0 -> {
            (receiver as PostCreationViewModel).mutableResult.value = p0 as UiState<Result<Unit>>
            Unit
        }
        // Body of a database transaction: runs the wrapped block and returns its result
        else -> {
            // This cast only checks the argument; a wrong type throws ClassCastException before
            // the block runs.
            p0 as kotlin.coroutines.Continuation<*>
            (receiver as () -> Any?).invoke()
        }
    }
}
