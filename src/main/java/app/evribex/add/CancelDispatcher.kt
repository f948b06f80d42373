/*
 * An event that reports to the receiver that the form was left, with status Cancelled.
 */
package app.evribex.add

import app.faq.ui.ResultStatus

class CancelDispatcher : Function1<EventReceiver, Unit> {

    override fun invoke(eventReceiver: EventReceiver) {
        eventReceiver.dispatch(resultStatus = ResultStatus.Cancelled)
    }

}
