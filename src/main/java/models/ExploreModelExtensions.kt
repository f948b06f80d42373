package models

import app.explore.models.ExploreSeriesTagFilterItemBindingModel
import com.airbnb.epoxy.ModelCollector

/** Builds an [ExploreSeriesTagFilterItemBindingModel] with [modelInitializer] and adds it. */
inline fun ModelCollector.exploreSeriesTagFilterItemView(
    modelInitializer: ExploreSeriesTagFilterItemBindingModel.() -> Unit,
) {
    add(ExploreSeriesTagFilterItemBindingModel().apply(modelInitializer))
}
