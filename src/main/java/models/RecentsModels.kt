package models

import android.view.View
import app.callbacks.NullaryFunction
import app.explore.models.ExploreRecentLoadingModel
import app.explore.models.ExploreRecentModel
import app.explore.models.ExploreRecentTitleItemModel
import app.explore.models.GenericErrorItemBindingModel
import app.zenvelor.BraviVelItem
import com.airbnb.epoxy.ModelCollector

/** The settings of a recently viewed training row, as the recents controller writes them. */
class ExploreRecentView(val model: ExploreRecentModel) {
    fun id(id: String) { model.id(id) }
    fun model(item: BraviVelItem) { model.setModel(item) }
    fun onLikeClicked(onLike: (View) -> Unit) { model.setOnLikeClicked(View.OnClickListener { onLike(it) }) }
    fun onItemClicked(onClick: () -> Unit) { model.setOnItemClicked(NullaryFunction { onClick() }) }
}

/** Builds a recently viewed training row with [modelInitializer] and adds it. */
inline fun ModelCollector.exploreRecentModel(modelInitializer: ExploreRecentView.() -> Unit) {
    add(ExploreRecentView(ExploreRecentModel()).apply(modelInitializer).model)
}

/** The settings of a heading row of the recents. */
class ExploreRecentTitleView(val model: ExploreRecentTitleItemModel) {
    fun id(id: Long) { model.id(id) }
    fun title(title: String) { model.setTitle(title) }
}

/** Builds a heading row of the recents with [modelInitializer] and adds it. */
inline fun ModelCollector.exploreRecentTitleItem(modelInitializer: ExploreRecentTitleView.() -> Unit) {
    add(ExploreRecentTitleView(ExploreRecentTitleItemModel()).apply(modelInitializer).model)
}

/** The settings of a placeholder row of the recents. */
class ExploreRecentLoadingView(val model: ExploreRecentLoadingModel) {
    fun id(id: String) { model.id(id) }
}

/** Builds a placeholder row of the recents with [modelInitializer] and adds it. */
inline fun ModelCollector.exploreRecentLoadingModel(modelInitializer: ExploreRecentLoadingView.() -> Unit) {
    add(ExploreRecentLoadingView(ExploreRecentLoadingModel()).apply(modelInitializer).model)
}

/** The settings of an error (or empty) row with an icon, a message and one button. */
class GenericErrorItemView(val model: GenericErrorItemBindingModel) {
    fun id(id: String) { model.id(id) }
    fun icon(icon: Int) { model.setIcon(icon) }
    fun message(message: Int) { model.setMessage(message) }
    fun buttonLabel(label: Int) { model.setButtonLabel(label) }
    fun onRetryClicked(onRetry: () -> Unit) { model.setOnRetryClicked { onRetry() } }
}

/** Builds an error (or empty) row with [modelInitializer] and adds it. */
inline fun ModelCollector.genericErrorItem(modelInitializer: GenericErrorItemView.() -> Unit) {
    add(GenericErrorItemView(GenericErrorItemBindingModel()).apply(modelInitializer).model)
}
