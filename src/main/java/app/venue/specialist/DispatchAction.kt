/*
 * Runs one of four callbacks chosen by kind. Kinds 0 and 3 pass a table name to an emit callback,
 * kind 1 closes a click handler, and kind 2 formats a map entry into a string.
 */
package app.venue.specialist

import ui.ClickHandler

class DispatchAction(private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val emit = value as (String) -> Unit
                emit("specialist_location")
                Unit
            }
            1 -> {
                val event = value as ClickHandler
                event.close()
                Unit
            }
            2 -> {
                val entry = value as Map.Entry<*, *>
                val key = entry.key as String
                val entryValue = entry.value
                val builder = StringBuilder()
                s8.P_2.a(key, builder)
                // The result is whatever s8.P_2.a wrote for the key, then ':' and the entry value.
                // A value of 5 ends the string with ':5', and a null value ends it with ':null'.
                builder.append(':').append(entryValue).toString()
            }
            else -> {
                val emit = value as (String) -> Unit
                emit("activity_equipment")
                Unit
            }
        }
    }

}
