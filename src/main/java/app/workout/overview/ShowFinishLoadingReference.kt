/*
 * Its single shared instance tells a WorkoutOverviewView to show the finish loading indicator.
 */
package app.workout.overview

class ShowFinishLoadingReference private constructor() : (WorkoutOverviewView) -> Unit {
    override fun invoke(it: WorkoutOverviewView) {
        it.showFinishLoading()
    }

    companion object {
        val instance = ShowFinishLoadingReference()
    }
}
