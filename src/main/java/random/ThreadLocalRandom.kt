package random

import java.util.Random

/**
 * Each thread gets its own java.util.Random, so threads never share generator state.
 */
internal class ThreadLocalRandom : JavaRandomBase() {

    val random = ThreadLocalRandomHolder()

    /**
     * Returns the [java.util.Random] instance used internally by this [Random2] instance.
     */
    override fun currentRandom(): Random = random.get()

    class ThreadLocalRandomHolder : ThreadLocal<Random>() {
        // Created lazily, on a thread's first call to get().
        override fun initialValue(): Random = Random()
    }
}
