/*
 * Wraps one of two view models behind a no-argument function. Invoking it sends a single
 * navigation event on that view model's channel, and the constructor used fixes which one.
 */
package calendar.permission

import app.dispatch.DispatchAction
import app.dispatch.EventViewModel
import explore.recents.ExploreRecentsViewModel
import explore.recents.OpenBraviVelListReference

// classId 0: openSettings on an EventViewModel, 1: onViewAllClicked on an ExploreRecentsViewModel
public class OpenSettingsReference private constructor(
    private val classId: Int,
    private val receiver: Any
) : () -> Any? {
    public constructor(receiver: EventViewModel) : this(0, receiver)

    internal constructor(receiver: ExploreRecentsViewModel) : this(1, receiver)

    /**
     * Each cast is valid because the private constructor pairs classId with its receiver type only
     * through the two typed constructors.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> {
            (receiver as EventViewModel).events.send(DispatchAction(0))
            Unit
        }
        else -> {
            (receiver as ExploreRecentsViewModel).eventChannel.send(OpenBraviVelListReference)
            Unit
        }
    }
}
