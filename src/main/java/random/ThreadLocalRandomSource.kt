/*
 * Backs RandomBase with the calling thread's Random, taken from its ThreadLocalHolder.
 */
package random

import java.util.Random

class ThreadLocalRandomSource : RandomBase() {
    val holder = ThreadLocalHolder()
    override fun getRandom(): Random = holder.get()
}
