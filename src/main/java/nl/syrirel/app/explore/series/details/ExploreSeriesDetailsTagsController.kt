/*
 * Builds one Epoxy tag model per string of the series tag list, in list order.
 */
package nl.syrirel.app.explore.series.details

import app.explore.models.SeriesDetailsTagsItemModel
import com.airbnb.epoxy.TypedEpoxyController

class ExploreSeriesDetailsTagsController : TypedEpoxyController<List<String>>() {
    override fun buildModels(data: List<String>?) {
        // Null data is treated as an empty list and builds no models.
        data.orEmpty().forEachIndexed { index, item ->
            val model = SeriesDetailsTagsItemModel().apply {
                // Ids come from position, not text, so duplicate tags still get unique ids: the
                // second tag is ID_NORMAL_1.
                id("${ID_NORMAL}_$index")
                setName(item)
            }
            add(model)
        }
    }

    companion object {
        private const val ID_NORMAL = "ID_NORMAL"
    }
}
