/*
 * Lets the view model show or hide the finish loading indicator and show the content.
 */
package app.workout.overview

interface WorkoutOverviewView {
    fun showFinishLoading()

    fun hideFinishLoading()

    fun showContent()
}
