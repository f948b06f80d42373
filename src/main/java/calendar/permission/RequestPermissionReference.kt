/*
 * Function object that first asks the repository's permission to request, then sends
 * ResetDispatchAction(0) on the view model's events.
 */
package calendar.permission

import app.dispatch.EventViewModel
import app.dispatch.ResetDispatchAction

public class RequestPermissionReference(
    private val receiver: EventViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        receiver.repository.permission.request()
        receiver.events.send(ResetDispatchAction(0))
        return Unit
    }
}
