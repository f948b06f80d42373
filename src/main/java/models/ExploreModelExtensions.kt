package models

import app.explore.models.ExploreSeriesTagFilterItemBindingModel
import android.view.View
import app.callbacks.NullaryFunction
import app.explore.models.ExerciseGroupHeaderBindingModel
import app.explore.models.SeriesDetailsWorkoutErrorBindingModel
import app.explore.models.SeriesDetailsWorkoutItemBindingModel
import app.explore.models.SeriesDetailsWorkoutItemLoadingBindingModel
import app.explore3.ExploreListItem
import com.airbnb.epoxy.ModelCollector

/** Builds an [ExploreSeriesTagFilterItemBindingModel] with [modelInitializer] and adds it. */
inline fun ModelCollector.exploreSeriesTagFilterItemView(
    modelInitializer: ExploreSeriesTagFilterItemBindingModel.() -> Unit,
) {
    add(ExploreSeriesTagFilterItemBindingModel().apply(modelInitializer))
}

/** The settings of a series details error (or empty) row, as its controller writes them. */
class SeriesDetailsWorkoutErrorView(val model: SeriesDetailsWorkoutErrorBindingModel) {
    fun id(id: String) { model.id(id) }
    fun icon(icon: Int) { model.icon = icon }
    fun iconMarginTop(margin: Int) { model.iconMarginTop = margin }
    fun parentPaddingBottom(padding: Int) { model.parentPaddingBottom = padding }
    fun message(message: Int) { model.message = message }
    fun buttonLabel(label: Int) { model.buttonLabel = label }
    fun onRetryClicked(onRetry: () -> Unit) { model.onRetryClicked = NullaryFunction { onRetry() } }
}

/** Builds a series details error (or empty) row with [modelInitializer] and adds it. */
inline fun ModelCollector.seriesDetailsWorkoutErrorView(modelInitializer: SeriesDetailsWorkoutErrorView.() -> Unit) {
    add(SeriesDetailsWorkoutErrorView(SeriesDetailsWorkoutErrorBindingModel()).apply(modelInitializer).model)
}

/** The settings of a series details workout or video row. */
class SeriesDetailsWorkoutItemView(val model: SeriesDetailsWorkoutItemBindingModel) {
    fun id(id: String) { model.id(id) }
    fun model(item: ExploreListItem.Item) { model.setModel(item) }
    fun onItemClicked(onClick: () -> Unit) { model.setOnItemClicked(NullaryFunction { onClick() }) }
    fun onLikeClicked(onLike: (View) -> Unit) { model.setOnLikeClicked(View.OnClickListener { onLike(it) }) }
}

/** Builds a series details workout or video row with [modelInitializer] and adds it. */
inline fun ModelCollector.seriesDetailsWorkoutItemView(modelInitializer: SeriesDetailsWorkoutItemView.() -> Unit) {
    add(SeriesDetailsWorkoutItemView(SeriesDetailsWorkoutItemBindingModel()).apply(modelInitializer).model)
}

/** Builds a placeholder row of the series details' workouts with [modelInitializer] and adds it. */
inline fun ModelCollector.seriesDetailsWorkoutLoadingView(modelInitializer: SeriesDetailsWorkoutItemLoadingBindingModel.() -> Unit) {
    add(SeriesDetailsWorkoutItemLoadingBindingModel().apply(modelInitializer))
}

/** The settings of a phase header row. */
class ExerciseGroupHeaderView(val model: ExerciseGroupHeaderBindingModel) {
    fun id(id: String) { model.id(id) }
    fun name(name: String) { model.name = name }
}

/** Builds a phase header row with [modelInitializer] and adds it. */
inline fun ModelCollector.exerciseGroupHeaderView(modelInitializer: ExerciseGroupHeaderView.() -> Unit) {
    add(ExerciseGroupHeaderView(ExerciseGroupHeaderBindingModel()).apply(modelInitializer).model)
}
