/*
 * Builds the selectable rating items for lesson details, marking the current rating.
 */
package lesson.details

import app.date.formatting.DateLabelFormatter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import rating.RatingItem

class RatingItemsFactory(
    val mapper: VenueDetailsMapper,
    val dateFormatter: DateLabelFormatter
) {
    internal companion object {
        const val RATING_MIN = 0
        const val RATING_MAX = 4
        /**
         * until leaves out RATING_MAX, so the values are 0 to 3, four items.
         */
        val RATING_RANGE = RATING_MIN until RATING_MAX
        fun createRatingItems(rating: Int?) : ImmutableList<RatingItem> {
            // Index equals value because the range starts at 0: rating 2 selects the third item,
            // while null or 4 selects none.
            return RATING_RANGE.mapIndexed { index, value ->
                RatingItem(value = value, isSelected = rating != null && index == rating)
            }.toPersistentList()
        }
    }
}
