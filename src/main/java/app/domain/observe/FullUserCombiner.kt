/*
 * True only when both inputs are false; (false, true) gives false.
 */
package app.domain.observe

object FullUserCombiner {

    suspend fun combine(a: Boolean, b: Boolean): Boolean {
        return !a && !b
    }
}
