/*
 * Each label is a getter or a function, so it is looked up again on every access and follows the
 * Context's current configuration instead of a cached value.
 */
package app.explore.ui

import android.content.Context
import app.explore.me.ExploreMeStrings
import app.ui.util.getFormattedString
import nl.syrirel.R

/**
 * Labels of the explore screen, resolved from the app resources.
 */
class ExploreStrings(private val context: Context) : ExploreMeStrings {
    override val recentsTitle get() = context.getFormattedString(R.string.explore_text_recents)
    override val videosTitle get() = context.getFormattedString(R.string.explore_text_videos)
    override val seriesTitle get() = context.getFormattedString(R.string.explore_text_series)
    override fun bookingsTitle() = context.getFormattedString(R.string.explore_text_title_your_bookings)

    /**
     * count both picks the plural form and fills in the number. For example, count 1 selects the
     * singular form and shows 1, and count 5 selects the plural form and shows 5.
     */
    override fun itemCountText(count: Int) = context.resources.getQuantityString(R.plurals.pl_workout_count_label, count, count)

    override val emptyMessage get() = context.getFormattedString(R.string.explore_text_empty_section)

    override val errorMessage get() = context.getFormattedString(R.string.explore_error_fetch)

    override val retryLabel get() = context.getFormattedString(R.string.generic_button_try_again)
    override val loadingMessage: String
        get() = context.getFormattedString(R.string.explore_label_loading)

    override val noConnectionMessage: String
        get() = context.getFormattedString(R.string.explore_label_no_connection)
}
