/*
 * Dispatches an integer code to three actions: 0 opens a feedback email and dismisses a review
 * dialog, 1 computes a pixel radius, and any other code reports an item as viewed to the category
 * callbacks.
 */
package app.dialogs

import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import app.callbacks.NullaryFunction
import app.explore.navigation.CategoryCallbacks
import performance.cell.PerformanceCellHeaderTransitionUIModel
import app.ui5.IntentHelper
import app.zenvelor.BraviVelItem
import nl.syrirel.app.R
import reviewdialog.ReviewDialog

/** Runs one of several callbacks, chosen by [arity]. */
class DialogEmailCallback(private val arity: Int, private val any: Any, private val any2: Any) : NullaryFunction<Any?> {
    override fun invoke(): Any? {
        when (this.arity) {
            0 -> {
                val presenter = this.any as ReviewDialogPresenter
                val dialog = this.any2 as ReviewDialog
                val context = presenter.activity
                // The mailto URI carries only the address from resources, and the dialog is
                // dismissed after openUri returns.
                IntentHelper.openUri(context, Uri.parse("mailto:" + context.getString(R.string.profile_feedback_email_address)))
                dialog.dismiss()
            }
            // Density is the receiver so toPx converts the current state's radius to pixels; this
            // case returns that Float instead of Unit.
            1 -> return with(this.any as Density) {
                (this@DialogEmailCallback.any2 as State<PerformanceCellHeaderTransitionUIModel>).value.radius.toPx()
            }
            else -> (this.any as CategoryCallbacks).onItemViewed(this.any2 as BraviVelItem)
        }
        return Unit
    }
}
