/*
 * Fills the series details header of the activity's binding from a headline; a null headline
 * returns before any view is touched.
 */
package explore.series.ui

import app.bindings.loadImage
import nl.syrirel.R
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsActivity
import app.explore3.ExploreListItem

class SeriesDetailsBinder(private val receiver: ExploreSeriesDetailsActivity) : suspend (ExploreListItem.Headline?) -> Unit {
    override suspend operator fun invoke(headline: ExploreListItem.Headline?) {
        val binding = receiver.binding
        headline ?: return
        val title = headline.title
        // The same title fills both the subtitle and the footer text.
        binding.subtitleText.text = title
        binding.footerText.text = title

        val totalNumberOfWorkouts = headline.totalNumberOfWorkouts
        // The count both picks the plural form and fills its format argument, so 5 yields the
        // plural text for five workouts.
        val workoutCountText = receiver.resources.getQuantityString(R.plurals.description_x_workouts, totalNumberOfWorkouts, totalNumberOfWorkouts)
        binding.descriptionText.text = workoutCountText

        binding.titleText.text = headline.description

        binding.imageView.loadImage(headline.imageUrl)

        receiver.tagsController.value.setData(headline.tags)
    }
}
