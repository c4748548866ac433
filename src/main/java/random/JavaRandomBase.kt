package random

import java.util.Random

/**
 * A base class for [Random2] implementations that limits their overridability and provides [nextBits] method that uses [currentRandom].
 */
internal abstract class JavaRandomBase() : Random2() {

    /** Returns the [java.util.Random] instance used internally by this [Random2] instance. */
    abstract fun currentRandom(): Random

    /**
     * The top bitCount bits of one 32-bit draw; the mask turns the result into 0 when bitCount is
     * 0, where the shift by 32 would otherwise wrap.
     */
    final override fun nextBits(bitCount: Int): Int {
        return (currentRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }

    final override fun nextInt(): Int {
        return currentRandom().nextInt()
    }

    final override fun nextNonNegativeInt(): Int {
        // Result is in [0, 2147418112).
        return currentRandom().nextInt(2147418112)
    }
}
