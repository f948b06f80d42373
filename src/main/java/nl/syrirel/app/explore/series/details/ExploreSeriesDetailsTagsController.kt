package nl.syrirel.app.explore.series.details

import app.explore.models.SeriesDetailsTagsItemModel_
import com.airbnb.epoxy.TypedEpoxyController

class ExploreSeriesDetailsTagsController : TypedEpoxyController<List<String>>() {
    override fun buildModels(data: List<String>?) {
        // A null list builds no models.
        data.orEmpty().forEachIndexed { index, item ->
            val model = SeriesDetailsTagsItemModel_().apply {
                // Ids come from the position, e.g. "ID_NORMAL_2", so duplicate tag names still get
                // distinct ids.
                id("${ID_NORMAL}_$index")
                name(item)
            }
            add(model)
        }
    }

    companion object {
        private const val ID_NORMAL = "ID_NORMAL"
    }
}
