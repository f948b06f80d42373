/*
 * Wraps a Compose int state, the workout activity's arguments and the main category controller's
 * subcategory lookup as no-argument functions, each read again on every call.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewController
import nl.syrirel.app.workout.exercise.WorkoutExerciseActivity

class IntStateValueProvider(val state: MutableIntState) : () -> Int {
    override fun invoke(): Int = state.intValue
}

class WorkoutExerciseParametersProvider(
    val activity: WorkoutExerciseActivity
) : () -> Sm.a_2 {
    override fun invoke(): Sm.a_2 {
        // The activity args become the only element of a mutable list.
        return Sm.a_2(arrayOf<Any?>(activity.args).toMutableList())
    }
}

class SubcategoryItemsProvider(val controller: MainCategoryOverviewController) : () -> Any? {
    override fun invoke(): Any? = MainCategoryOverviewController.subcategoryItems(controller)
}
