package util

/**
 * One step of the navigation arguments' hash: (hash + value) * factor + last. Chained as
 * combine(31, a, 31, b), it gives the usual 31-based hash of the values a and b.
 */
object HashCodes {
    @JvmStatic
    fun combine(hash: Int, value: Int, factor: Int, last: Int): Int = (hash + value) * factor + last
}
