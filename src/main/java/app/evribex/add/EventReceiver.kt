/*
 * Receives the form's result, Success or Cancelled, from the events the view model sends.
 */
package app.evribex.add

import app.faq.ui.ResultStatus

interface EventReceiver {
    fun dispatch(resultStatus: ResultStatus)
}
