/*
 * Gives RandomBase its randomness from the calling thread's ThreadLocalRandom, so no generator
 * state is shared between threads.
 */
package random2

import random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomBase() {

    override fun nextIntRange(from: Int, until: Int): Int  =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun getRandom(): Random = ThreadLocalRandom.current()

}
