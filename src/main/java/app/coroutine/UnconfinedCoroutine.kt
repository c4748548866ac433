/*
 * Starts a suspending block with its receiver when resumed, like ContextCoroutine, but built on
 * RestrictedContinuationImpl; createCoroutineUnintercepted picks it when the completion's context
 * is EmptyCoroutineContext.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE", "UNCHECKED_CAST")
internal class UnconfinedCoroutine<R, T>(
    completion: Continuation<T>,
    private val receiver: R,
    private val block: (R, Continuation<T>) -> Any?
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (state) {
            0 -> {
                state = 1
                // A failed first resume rethrows here, so the block never runs.
                result.throwOnFailure()
                block(receiver, this)
            }
            1 -> {
                state = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
