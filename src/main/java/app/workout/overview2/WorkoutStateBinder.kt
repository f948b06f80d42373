/*
 * Two-argument collector callback: variant 0 forwards a UiState to the overview adapter
 * controller, and any other variant logs its first argument as a throwable via a Logger2 receiver.
 * The second argument is unused in both cases.
 */
package app.workout.overview2

import app.livedata.UiState
import kotlin.jvm.internal.a_2
import logging.Logger2
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity
import nl.syrirel.app.workout.overview.WorkoutOverviewController

/**
 * Collector callbacks; variant 0 passes the state to the controller,
 * any other variant passes the error to the receiver.
 */
class WorkoutStateBinder(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>?,
    name: String,
    sig: String,
    callMode: Int,
    val variantCode: Int,
) : a_2(arity, receiver, owner, name, sig, callMode), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (variantCode) {
            0 -> {
                // A null or non-UiState value throws here, since the cast is to a non-null type.
                val uiState = p1 as UiState
                val activity = this.receiver as WorkoutOverviewActivity
                (activity.workoutAdapter.value as WorkoutOverviewController).setState(uiState)
            }

            else -> {
                (this.receiver as Logger2).logError(p1 as Throwable?)
                Unit
            }
        }
}
