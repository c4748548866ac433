package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Creates an unintercepted continuation that invokes this function with [receiver]
 * and completes into [completion].
 */
internal fun <R, T> Function2<R, Continuation<T>, Any?>.createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
    if (this is BaseContinuationImpl) {
        // Functions that already extend BaseContinuationImpl take this path instead of being
        // wrapped.
        this.a(completion, receiver)
    } else {
        val context = completion.context
        // An empty context needs no interception, so the restricted form is used; any other
        // context is kept.
        if (context === EmptyCoroutineContext) UnconfinedCoroutine(completion, receiver, this)
        else ContextCoroutine(completion, context, this, receiver)
    }

/**
 * Intercept continuation with [ContinuationInterceptor].
 */
internal fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted()
        ?: this

/**
 * Invokes this function with [receiver] and an unintercepted continuation wrapping
 * [completion], and returns what the function returns.
 */
internal fun <R, T> Function2<R, Continuation<T>, Any?>.runCoroutineUninterceptedOrReturn(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val context = completion.context
    val uninterceptedCompletion =
        if (context === EmptyCoroutineContext) {
            // As in createCoroutineUnintercepted, an empty context gets the restricted wrapper.
            RestrictedContinuation(completion)
        } else {
            ContextualContinuation(completion, context)
        }
    // Returned as is, which may be COROUTINE_SUSPENDED if the function suspended.
    return this(receiver, uninterceptedCompletion)
}
