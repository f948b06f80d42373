/*
 * Forwards each Throwable it receives to the view model's handleErrorResponse.
 */
package app.workout.overview

internal class ErrorReference(
    private val receiver: WorkoutOverviewViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = receiver.handleErrorResponse(error)
}
