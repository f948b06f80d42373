/*
 * Defines an immutable list whose subList is also persistent. PersistentSubList provides this as a
 * view that shifts indices by an offset into a source list.
 */
package app.list

/**
 * A generic immutable ordered collection of elements.
 */
interface PersistentList<out E> : List<E> {

    override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E>

    class PersistentSubList<out E>(val source: PersistentList<E>, private val offset: Int, toIndex: Int) : AbstractList<E>(),
        PersistentList<E> {
        private val length: Int

        init {
            R7.c_2.f(offset, toIndex, source.size)

            // For example, offset 2 and toIndex 5 give length 3, read from source indices 2 to 4.
            this.length = toIndex - offset
        }

        override val size: Int
            get() = length

        override fun get(index: Int): E {
            R7.c_2.d(index, length)
            val i = index + offset
            val element = source[i]
            return element
        }

        override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
            R7.c_2.f(fromIndex, toIndex, length)

            // Offsets add up against the original source, not this view: offset 2, subList(1, 3)
            // gives offset 3 and toIndex 5.
            return PersistentSubList(source, fromIndex + offset, toIndex + offset)
        }
    }
}
