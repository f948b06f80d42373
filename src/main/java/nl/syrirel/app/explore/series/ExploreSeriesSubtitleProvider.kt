/*
 * Builds the text shown under a series: a localized "starts on" sentence around a short date-time,
 * or an empty string when the series has no upcoming start.
 */
package nl.syrirel.app.explore.series

import android.content.Context
import app.date.formatting.DateLabelFormatter
import app.zone2.AmsterdamTimeZone
import explore.series.presentation.LabelResolver
import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime
import nl.syrirel.R

/**
 * Builds the start-date subtitle of a series; empty when there is no start.
 */
class ExploreSeriesSubtitleProvider(
    private val context: Context,
    private val titleFormatter: DateLabelFormatter,
) : LabelResolver {
    override fun resolveLabel(upcomingStart: Instant?): String {
        val shortDateTime = if (upcomingStart != null) {
            // The instant is converted to Amsterdam wall-clock time before formatting, so the
            // label is the same whatever the device's time zone.
            titleFormatter.formatShortDateTime(upcomingStart.toLocalDateTime(AmsterdamTimeZone.amsterdamZone)).text
        } else {
            null
        }
        // A null start never reaches getString, and the caller gets "" rather than null.
        return shortDateTime?.let { context.getString(R.string.explore_series_starts_on, it) } ?: ""
    }
}
