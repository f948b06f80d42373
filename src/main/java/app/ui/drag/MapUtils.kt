/*
 * Finds the first key whose value equals the given one; null if none.
 */
package app.ui.drag

object MapUtils {

    @JvmStatic
    fun findKeyByValue(
        map: Map<Float, Any?>,
        value: Any?
    ): Float? {
        return map.entries.firstOrNull { it.value == value }?.key
    }
}
