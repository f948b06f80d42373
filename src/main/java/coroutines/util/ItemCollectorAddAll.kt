package coroutines.util

/** Adds every non-null value of [values] to the collector, in order. */
fun <T> ItemCollector<T>.addAll(values: Iterable<T?>) {
    for (value in values) addNonNull(value)
}
