/*
 * Wraps a continuation so it can be resumed at most once, and tells the suspending caller whether
 * a result arrived before it suspended. The result field leaves UNDECIDED in one of two ways: i
 * stores the value, or getOrThrow stores COROUTINE_SUSPENDED. In the second case, a later i swaps
 * the field to RESUMED and forwards the value to the delegate. Every move uses compare-and-set
 * through RESULT_UPDATER, so only one racing caller wins each step.
 */
package coroutines

import Wd.o_2
import ce.d_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

class SafeContinuation<T>(
    val delegate: ae.a_2<T>,
    @Volatile private var result: Any?
) : ae.a_2<T>, d_2 {
    constructor(delegate: ae.a_2<T>) : this(delegate, be.a_2.UNDECIDED)

    fun getOrThrow(): Any? {
        var result = this.result // atomic read
        if (result === be.a_2.UNDECIDED) {
            if (RESULT_UPDATER.compareAndSet(this, be.a_2.UNDECIDED, be.a_2.COROUTINE_SUSPENDED)) {
                return be.a_2.COROUTINE_SUSPENDED
            }
            result = this.result // reread volatile var
        }
        return when {
            result === be.a_2.RESUMED -> be.a_2.COROUTINE_SUSPENDED // already called continuation, indicate SUSPENDED upstream
            // A stored o_2.b_2 is not returned; the value of its d is thrown instead.
            result is o_2.b_2 -> throw result.d
            else -> result // either COROUTINE_SUSPENDED or data
        }
    }

    override fun d(): d_2? = delegate as? d_2

    override fun b(): CoroutineContext = delegate.b()

    override fun i(result: Any) {
        // The loop retries only when a compare-and-set loses to a concurrent change. A second
        // call, after a value is stored or RESUMED is set, throws.
        while (true) { // lock-free loop
            val cur = this.result // atomic read
            when {
                cur === be.a_2.UNDECIDED -> {
                    if (RESULT_UPDATER.compareAndSet(this, be.a_2.UNDECIDED, result)) return
                }
                cur === be.a_2.COROUTINE_SUSPENDED -> {
                    if (RESULT_UPDATER.compareAndSet(this, be.a_2.COROUTINE_SUSPENDED, be.a_2.RESUMED)) {
                        delegate.i(result)
                        return
                    }
                }
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    override fun toString(): String = "SafeContinuation for $delegate"

    companion object {
        @Suppress("UNCHECKED_CAST")
        private val RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater<SafeContinuation<*>, Any?>(
            SafeContinuation::class.java, Any::class.java, "result")
    }
}
