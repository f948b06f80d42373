package random

import java.io.Serializable

abstract class Random2 {
    abstract fun nextBits(bitCount: Int): Int
    abstract fun nextInt2(): Int

    /**
     * Returns a uniform value in [from, until); throws IllegalArgumentException when until <=
     * from.
     */
    open fun nextIntRange(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [${from}, ${until})." }

        val range = until - from

        val result: Int
        // range is negative only when until - from overflows Int; Int.MIN_VALUE still counts as a
        // valid span of 2^31.
        if (range > 0 || range == Int.MIN_VALUE) {
            if ((range and -range) == range) {                                                 // range is a power of two
                // Example: range 8 has 28 leading zeros, so 3 bits give 0..7.
                result = nextBits(31 - range.countLeadingZeroBits())
            } else {
                // reject draws from the incomplete last bucket so the result stays uniform
                var rnd: Int
                // The ushr keeps bits in 0..Int.MAX_VALUE; the loop test overflows to negative
                // exactly when bits falls in the partial bucket.
                do {
                    val bits = nextInt2() ushr 1
                    rnd = bits % range
                } while (bits - rnd + (range - 1) < 0)
                result = rnd
            }
        } else {
            // the span overflows Int, so draw until a value falls inside the range
            while (true) {
                val rnd = nextInt2()
                if (from <= rnd && rnd < until) {
                    return rnd
                }
            }
        }

        // Shifts the zero-based draw back into [from, until).
        return from + result
    }

    companion object Default : Random2(), Serializable {
        private val implementation: RandomBase = v7.b_2.a.javaClass.let { _ ->
            val apiLevel = x7.a_2.a_3.a
            when (apiLevel != null && apiLevel < 34) {
                true -> ThreadLocalRandomSource()
                else -> F7.a_2()
            }
        }

        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)
        override fun nextInt2(): Int = implementation.nextInt2()

        // Always throws on the default instance.
        override fun nextIntRange(from: Int, until: Int): Int {
            throw NullPointerException()
        }
    }
}
