/*
 * Handles two dismiss-style actions: code 0 logs the review-close event and closes the given
 * review dialog, and any other code asks the email alert view model to open a URL.
 */
package app.dialogs

import app.callbacks.NullaryFunction
import app.events2.NavigationEvent
import emailalert.FullscreenEmailAlertViewModel
import reviewdialog.ReviewDialog

/** Runs one of several callbacks, chosen by [arity]. */
class DialogDismissCallback(private val arity: Int, private val any: Any?, private val any2: Any) : NullaryFunction<Any?> {
    override fun invoke(): Any? {
        when (this.arity) {
            0 -> {
                val presenter = this.any as ReviewDialogPresenter
                val dialog = this.any2 as ReviewDialog
                presenter.store.onEvent(AppReviewCloseEvent())
                dialog.dismiss()
            }
            else -> {
                // A null URL skips navigation entirely; in every case the call returns Unit.
                val str = this.any as String?
                if (str != null) {
                    (this.any2 as FullscreenEmailAlertViewModel).navActionChannel.send(NavigationEvent.OpenUrl(str))
                }
            }
        }
        return Unit
    }
}
