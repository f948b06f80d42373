/*
 * Receiver of the close event, carrying the outcome status.
 */
package invite

import app.faq.ui.ResultStatus

interface InviteCallback {
    fun close(result: ResultStatus)
}
