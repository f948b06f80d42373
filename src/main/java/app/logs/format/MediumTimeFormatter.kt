/*
 * Formats a millisecond timestamp with the shared mediumTimeFormat from app.ui.
 */
package app.logs.format

import app.ui.mediumTimeFormat

object MediumTimeFormatter : (Long) -> String {
    override fun invoke(timeMs: Long): String = mediumTimeFormat.format(timeMs)
}
