/*
 * Its single shared instance tells a WorkoutOverviewView to hide the finish loading indicator.
 */
package app.workout.overview

class HideFinishLoadingReference private constructor() : (WorkoutOverviewView) -> Unit {
    override fun invoke(it: WorkoutOverviewView) {
        it.hideFinishLoading()
    }

    companion object {
        val instance = HideFinishLoadingReference()
    }
}
