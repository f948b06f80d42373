/*
 * Lazily yields source elements from the start while the predicate holds. Each iterator keeps a
 * one-element look-ahead: hasNext and next run calcNext only when nextState is -1, so repeated
 * hasNext calls pull no extra elements. With source 2, 4, 5, 6 and an even test it yields 2 and 4,
 * and 5 is read and discarded.
 */
package app.sequence

internal class FilteringSequence<T>(private val sequence: Sequence<T>, private val predicate: (T) -> Boolean) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        // The sequence ends at the first element that does not match the predicate
        private fun calcNext() {
            if (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            // This is reached both when the source is exhausted and when an item fails. State 0 is
            // never reset, so the source is not read again.
            nextState = 0
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            // nextItem is T?, so the value is cast back to T. A matching null element is still
            // returned as null.
            val result = nextItem
            nextItem = null
            nextState = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
