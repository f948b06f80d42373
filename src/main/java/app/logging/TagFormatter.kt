/*
 * Turns a log category into its bracketed friendly text when kind is 0.
 */
package app.logging

import logmodel.LogCategory

class TagFormatter(val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> "[${(value as LogCategory).friendly}]"
            else -> Unit
        }
    }
}
