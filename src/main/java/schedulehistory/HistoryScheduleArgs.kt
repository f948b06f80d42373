package schedulehistory

import android.os.Bundle
import androidx.navigation.NavArgs
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

/**
 * Arguments of the schedule opened from the history page: where the member came from. The history
 * page's ScheduleHistoryDirections puts the origin in as a serializable enum.
 */
data class HistoryScheduleArgs(val origin: ScheduleOrigin) : NavArgs {

    companion object {
        /** Read by navArgs(); a missing origin is a fault of the caller, as the argument has no default. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryScheduleArgs {
            bundle.classLoader = HistoryScheduleArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val origin = requireNotNull(bundle.get("origin") as? ScheduleOrigin) { "Required argument \"origin\" is missing" }
            return HistoryScheduleArgs(origin)
        }
    }
}
