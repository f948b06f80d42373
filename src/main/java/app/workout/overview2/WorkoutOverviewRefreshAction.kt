/*
 * Zero-argument callback that casts its receiver to the overview activity and calls refresh, the
 * same call that case 0 of WorkoutOverviewCallback makes on its payload.
 */
package app.workout.overview2

import kotlin.jvm.internal.p_2
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity

/** Function reference to [WorkoutOverviewActivity.refresh]. */
class WorkoutOverviewRefreshAction(arity: Int, receiver: Any?, owner: java.lang.Class<*>?, name: String, sig: String, callMode: Int) :
    p_2(arity, receiver, owner, name, sig, callMode), () -> Unit {
    override fun invoke() {
        (this.receiver as WorkoutOverviewActivity).refresh()
    }
}
