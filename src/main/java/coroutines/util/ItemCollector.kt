package coroutines.util

// Collects only non-null values.
class ItemCollector<T> {
    
    /**
     * The element type T & Any keeps nulls out at the type level.
     */
    val items = ArrayList<T & Any>()
    
    fun addNonNull(value: T?) {
        if (value != null) items.add(value) 
    }

    /** +item inside a builder adds the item, skipping null. */
    operator fun T?.unaryPlus() = addNonNull(this)
}
