/*
 * Formats a millisecond timestamp with the shared shortTimeFormat from app.ui.
 */
package app.logs.format

import app.ui.shortTimeFormat

object ShortTimeFormatter : (Long) -> String {
    override fun invoke(timeMs: Long): String = shortTimeFormat.format(timeMs)
}
