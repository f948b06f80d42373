/*
 * Supplies the award summary's title and subtitle by formatting string resources with the given
 * Context.
 */
package app.awards3

import android.content.Context
import app.ui.util.getFormattedString
import awards.AwardSummary
import nl.syrirel.app.R

class AwardsStringProvider(private val context: Context) : AwardSummary {
    override fun getTitle(): String =
        context.getFormattedString(R.string.awards_view_title_x0_y1)

    override fun getSubtitle(): String =
        context.getFormattedString(R.string.awards_view_subtitle_x0)
}
