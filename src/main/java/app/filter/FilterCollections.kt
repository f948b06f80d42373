/*
 * Keeps the list elements that are instances of the given classes, grouped in class order.
 */
@file:JvmName("FilterCollections")

package app.filter

/**
 * An element that matches two of the classes appears twice in the result.
 */
fun <T> filterByTypes(filters: List<T>, acceptableFilterTypes: List<Class<out T>>): List<T> {
    return acceptableFilterTypes.map { clazz -> filters.filterIsInstance(clazz) }.flatten()
}
