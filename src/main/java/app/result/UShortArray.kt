/*
 * Presents a ShortArray as a read-only Collection of UShort: size and membership read the backing
 * array directly and match on the raw short, while iteration wraps each element in a new UShort as
 * it is reached.
 */
package app.result

class UShortArray(val storage: ShortArray) : Collection<UShort> {

    override val size: Int
        get() = storage.size
    
    override fun isEmpty(): Boolean = storage.isEmpty()
    
    override fun contains(element: UShort): Boolean = storage.contains(element.data)
    
    // Elements of any other type are never contained.
    override fun containsAll(elements: Collection<UShort>): Boolean = (elements as Collection<*>).all { it is UShort && storage.contains(it.data) }
    
    // The backing arrays are compared by reference.
    override fun equals(other: Any?): Boolean = other is UShortArray && storage == other.storage

    override fun hashCode(): Int = storage.contentHashCode()
    
    override fun iterator(): Iterator<UShort> = UShortArrayIterator(storage)

    override fun toString(): String = "UShortArray(storage=${storage.contentToString()})"

    class UShortArrayIterator(private val array: ShortArray) : Iterator<UShort> {

        private var index = 0
        override fun hasNext(): Boolean = index < array.size

        override fun next(): UShort {
            // Reading past the end throws with the failing index as the message; index only
            // advances after a successful read.
            if(index >= array.size) throw NoSuchElementException(index.toString())
            return UShort(array[index++])
        }

    }
}
