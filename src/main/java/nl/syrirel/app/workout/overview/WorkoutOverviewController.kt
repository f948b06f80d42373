/*
 * Turns a WorkoutExercisesUIModel into Epoxy models. Null data or a null exercise list gives five
 * loading placeholders. Otherwise there is one model per item, in list order: headers, exercises
 * and rests. isStickyHeader reads the built model at a position back from the adapter, so a header
 * row sticks because of its model type.
 */
package nl.syrirel.app.workout.overview

import android.content.Context
import app.explore.models.ExerciseGroupHeaderBindingModel
import app.explore.models.ExerciseItemBindingModel
import app.explore.models.ExerciseItemLoadingBindingModel
import app.explore.models.ExerciseRestItemBindingModel
import app.workout.model.WorkoutExerciseItem
import app.workout.model.WorkoutExercisesUIModel
import com.airbnb.epoxy.TypedEpoxyController
import nl.syrirel.R

/**
 * The exercise list of the workout overview: one sticky header per exercise group followed by its
 * exercises and rests. While the exercises are still loading, placeholder rows stand in for them.
 */
class WorkoutOverviewController(private val context: Context) : TypedEpoxyController<WorkoutExercisesUIModel>() {

    override fun buildModels(data: WorkoutExercisesUIModel?) {
        val exercises = data?.exercises
        if (exercises == null) {
            // Makes five placeholders with the ids loading0 to loading4.
            repeat(LOADING_ITEMS_COUNT) { index ->
                ExerciseItemLoadingBindingModel().id("loading$index").addTo(this)
            }
            return
        }
        // Exercise and rest ids add the list index. The same exercise appearing twice, at index 2
        // and 5 with id 7, gives exercise72 and exercise75, so no two models share an id. Header
        // ids use the group id alone.
        exercises.forEachIndexed { index, item ->
            when (item) {
                is WorkoutExerciseItem.Header -> ExerciseGroupHeaderBindingModel()
                    .apply { name = item.name }
                    .id("header${item.id}")
                    .addTo(this)

                is WorkoutExerciseItem.WorkoutItem -> ExerciseItemBindingModel()
                    .setExercise(item)
                    .id("exercise${item.original.id}$index")
                    .addTo(this)

                is WorkoutExerciseItem.Rest -> ExerciseRestItemBindingModel()
                    .setText(context.getString(R.string.workout_rest_duration, item.formattedDuration))
                    .id("rest${item.original.id}$index")
                    .addTo(this)
            }
        }
    }

    /**
     * Only header models stick. Exercise, rest and loading rows scroll normally.
     */
    override fun isStickyHeader(position: Int): Boolean = adapter.getModelAtPosition(position) is ExerciseGroupHeaderBindingModel

    private companion object {
        const val LOADING_ITEMS_COUNT = 5
    }
}
