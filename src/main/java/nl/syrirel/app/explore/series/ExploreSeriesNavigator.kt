/*
 * Turns the series screen's event-sink calls into Navigation component actions on the fragment's
 * NavController. Opening a series pushes the details destination for the chosen item, and closing
 * pops the back stack.
 */
package nl.syrirel.app.explore.series

import androidx.navigation.fragment.findNavController
import app.explore.ui.ExploreSeriesDetailsDirections
import app.ui5.navigateWithDirections
import explore.series.presentation.SeriesEventSink
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

/**
 * Handles navigation requests of the explore-series screen.
 */
class ExploreSeriesNavigator(private val fragment: ExploreSeriesFragment) : SeriesEventSink {

    override fun openSeries(seriesItem: ExploreSeriesUIModel) {
        fragment.findNavController().navigateWithDirections(ExploreSeriesDetailsDirections(seriesItem))
    }

    override fun close() {
        // The Boolean that popBackStack returns, false when there is nothing to pop, is ignored.
        fragment.findNavController().popBackStack()
    }
}
