/*
 * Kind 0 clears the selection on a HistoryEventSink; any other kind treats the argument as a
 * String callback and emits two fixed keys, option before section.
 */
package app.performance.history

class ProfileOptionsLambda(
        private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (p1 as HistoryEventSink).clearSelection()
            else -> {
                @Suppress("UNCHECKED_CAST")
                val emit = p1 as (String) -> Unit
                emit("profile_option")
                emit("profile_section")
            }
        }
        return Unit
    }
}
