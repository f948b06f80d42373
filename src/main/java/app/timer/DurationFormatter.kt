/*
 * Turns a count of seconds into a localized duration string. It splits the count into whole
 * minutes and leftover seconds, then picks one of three string resources.
 */
package app.timer

import android.content.Context
import nl.syrirel.R
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class DurationFormatter(private val context: Context) {

    fun format(durationInSeconds: Int, showMinutes: Boolean): String {
        val duration = durationInSeconds.seconds
        val minutes = duration.inWholeMinutes
        val seconds = (duration - minutes.minutes).inWholeSeconds

        // With showMinutes, 45 s gives seconds only, 90 s gives 1 minute and 30 seconds, and 120 s
        // gives minutes only. Without it, leftover seconds are dropped.
        return when {
            minutes <= 0 && showMinutes -> {
                context.getString(R.string.playlist_duration_compact_seconds, seconds)
            }

            seconds != 0L && showMinutes -> {
                context.getString(R.string.playlist_duration_compact, minutes, seconds)
            }

            else -> {
                context.getString(R.string.playlist_duration, minutes.toString())
            }
        }
    }
}
