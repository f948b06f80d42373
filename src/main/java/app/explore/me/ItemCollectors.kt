/*
 * Feeds every item of a list, in list order, to an ItemCollector through its addNonNull.
 */
package app.explore.me

import coroutines.util.ItemCollector

internal fun <T> addAllTo(collector: ItemCollector<T>, list: List<T>) {
    for (item in list) collector.addNonNull(item)
}
