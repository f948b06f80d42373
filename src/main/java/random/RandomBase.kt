package random

import java.util.Random

/**
 * Every draw goes to whatever Random getRandom returns at that call.
 */
abstract class RandomBase : Random2() {
    abstract fun getRandom(): Random

    // the mask is zero when bitCount is 0, so no bits are returned
    final override fun nextBits(bitCount: Int): Int =
        getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    final override fun nextInt2(): Int = getRandom().nextInt()
}
