/*
 * Tests whether a map holds an entry whose key and value match, including null values.
 */
package app.coroutine

fun containsEntry(map: Map<*, *>, element: Map.Entry<*, *>): Boolean {
    val key = element.key
    val value = element.value
    val ourValue = map[key]
    if (ourValue != null) return ourValue == value
    return value == null && map.containsKey(key)
}
