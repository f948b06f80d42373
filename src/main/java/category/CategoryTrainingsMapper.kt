package category

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.category.MainCategory
import app.tracking.AnalyticsTracker
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import ui.profile.model.OptionItem

// Kind 0 maps the cached categories onto the given trainings; any other kind tracks a clicked option and forwards it.
class CategoryTrainingsMapper(
    private val kind: Int,
    private val source: Any,
    private val trainings: Any,
) : (Any) -> Any {

    /**
     * The casts depend on kind. Kind 0 needs a RemoteCategoryRepository, a List and a list of
     * categories. Other kinds need an AnalyticsTracker, an (OptionItem) -> Unit and an OptionItem.
     * A mismatch throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any = when (kind) {
        0 -> {
            value as List<MainCategory>
            // Elements that are neither Workout nor BraviVel are skipped by the filters below.
            val trainingList = trainings as List<*>

            (source as RemoteCategoryRepository).run {
                // Only workouts and zenveLor change; every other category field is kept.
                value.map { category ->
                    category.copy(
                        workouts = holder.workoutMapper.selectWorkouts(
                            category.workouts,
                            trainingList.filterIsInstance<Workout>(),
                        ),
                        zenveLor = holder.workoutMapper.selectZenveLor(
                            category.zenveLor,
                            trainingList.filterIsInstance<BraviVel>(),
                        ),
                    )
                }
            }
        }

        else -> {
            val tracker = source as AnalyticsTracker
            (trainings as (OptionItem) -> Unit).invoke((value as OptionItem).track(tracker))
        }
    }

    private fun OptionItem.track(tracker: AnalyticsTracker): OptionItem {
        // Only external links are logged as click-outs; every option is returned unchanged either
        // way.
        if (this is OptionItem.Link && !isInternal) {
            tracker.logEventWithParams(
                AnalyticsEvent.Clickout,
                AnalyticsParam.ClickoutText to title,
            )
        }
        return this
    }
}
