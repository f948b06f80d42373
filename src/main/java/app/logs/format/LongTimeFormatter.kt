/*
 * Formats a millisecond timestamp with the shared longTimeFormat from app.ui.
 */
package app.logs.format

import app.ui.longTimeFormat

object LongTimeFormatter : (Long) -> String {
    override fun invoke(timeMs: Long): String = longTimeFormat.format(timeMs)
}
