/*
 * Holds one mutable integer count that starts at zero.
 */
package app.coroutine

data class DeltaCounter(
    var count: Int = 0
)
