package random

import platform.PlatformRandomSource
import java.io.Serializable

/**
 * A source of random numbers built on [nextBits].
 *
 * The shared default instance is the [Random2.Default] companion object.
 */
public abstract class Random2 public constructor() {

    /**
     * Must return bitCount uniformly random low bits, with bitCount in 0..32.
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random [Int] number made from 32 random bits.
     */
    public open fun nextInt(): Int = nextBits(32)

    /**
     * Returns a random [Int] number between [from] (inclusive) and [until] (exclusive).
     *
     * Generates a random number `r` such that `from <= r < until`.
     *
     * @param from lower bound of the generated number, inclusive.
     * @param until upper bound of the generated number, exclusive.
     *
     * @throws IllegalArgumentException if [from] is greater than or equal to [until].
     */
    public open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }
        val n = until - from
        // n wraps to Int.MIN_VALUE when the range spans exactly 2^31 values; that case is handled
        // here as a power of two.
        return if (n > 0 || n == Int.MIN_VALUE) {
            // 0 <= n - 1 <= Int.MAX_VALUE
            val nm1 = n - 1

            if ((n and nm1) == 0) {
                // n is power of 2
                val bitCount = 31 - n.countLeadingZeroBits()
                nextBits(bitCount) + from
            } else {
                // Reject values from the incomplete last block to avoid bias.
                var bits: Int
                var value: Int
                do {
                    // A non-negative 31-bit draw, so value is never negative.
                    bits = nextInt().ushr(1)
                    value = bits % n
                } while ((bits - value + nm1) < 0)
                value + from
            }
        } else {
            // The range is wider than Int.MAX_VALUE: draw until the value falls inside it.
            var r = nextInt()
            while (r !in from until until) {
                r = nextInt()
            }
            r
        }
    }

    /**
     * Returns a random [Int] number between zero (inclusive) and 2147418112 (exclusive).
     */
    public open fun nextNonNegativeInt(): Int = nextInt(0, 2147418112)

    /**
     * The default random number generator, which delegates to the platform's generator.
     */
    public companion object Default : Random2(), Serializable {

        /**
         * Returns the default random number generator.
         */
        public val implementation: Random2 = PlatformRandomSource.instance.defaultRandom()

        // Every call is delegated so that the companion and the platform generator produce the
        // same sequence.
        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)
        override fun nextInt(): Int = implementation.nextInt()
        override fun nextInt(from: Int, until: Int): Int = implementation.nextInt(from, until)
        override fun nextNonNegativeInt(): Int = implementation.nextNonNegativeInt()

        // Serializing Default writes a marker object; reading it back resolves to the same
        // companion instance, keeping Default a singleton.
        private fun writeReplace(): Any = SerializedDefaultRandom

        object SerializedDefaultRandom : Serializable {
            private fun readResolve(): Any = Random2
        }
    }
}
