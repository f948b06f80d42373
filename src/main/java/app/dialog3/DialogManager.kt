/*
 * Shows app-wide alert dialogs on the most recently started activity and tracks at most one dialog
 * at a time. Lifecycle callbacks keep a list of started activities. Each show method builds a
 * CustomAlertDialog with fallback texts from that activity and hands it to presentDialog, whose
 * show and dismiss listeners set and clear currentDialog. onActivityDestroyed closes a tracked
 * dialog owned by the activity being destroyed. Both pieces of state are atomic references that
 * are replaced whole.
 */
package app.dialog3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import app.error.ErrorView
import app.lifecycle.ActivityCallbacks
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update
import nl.syrirel.R
import app.error.ErrorWithActionException

class DialogManager : ErrorView, ActivityCallbacks {
    /**
     * Set by DialogShowListener once a dialog is actually displayed, and cleared by
     * DialogDismissListener or onActivityDestroyed; it is public so those listeners can write it.
     */
    val currentDialog = atomic<Dialog?>(null)
    /**
     * Started activities in start order. The last one is the current activity unless it is
     * finishing, in which case there is none and the show methods do nothing.
     */
    private val activityStack = atomic<List<Activity>>(listOf())

    /**
     * True only while a tracked dialog is on screen, whatever kind of dialog it is.
     */
    override fun isOffline(): Boolean = currentDialog.value?.isShowing == true

    override fun showDialog(
        title: String?,
        message: String?,
        positiveButtonAction: String?,
        onPositiveClick: (() -> Unit)?
    ) {
        // With no current activity, the request is dropped and no dialog is created.
        val activity = currentActivity() ?: return

        val negativeFallback         = activity.getString(R.string.cancel)
        val positiveFallback         = activity.getString(R.string.confirmation__title)
        val attentionFallback         = activity.getString(R.string.error__general_title)

        // Null arguments fall back to string resources: the title to the general error title, the
        // message to another fixed resource, and the positive text to the confirmation title. The
        // negative button always reads cancel.
        val text = title ?: attentionFallback
        val msg = message?:  activity.getString(2132017873)

        val positiveBtn  = positiveButtonAction ?: positiveFallback
        val negativeBtn  = negativeFallback


        val dialog = CustomAlertDialog(
            context               = activity,
            title                 = text,
            message               = msg,
            positiveButtonText    = positiveBtn,
            negativeButtonText    = negativeBtn,
            positiveAction        = { onPositiveClick?.invoke() },
            negativeAction        = null,
            positiveStyle         = null,
            negativeStyle         = null,
            marginTopRes          = R.dimen.spacing_normal,
            marginBottomRes       = R.dimen.spacing_normal
        )
        presentDialog(dialog)
    }

    /**
     * Uses fixed texts only, and the positive action is empty, so both buttons simply dismiss.
     */
    override fun showServerError() {
        val activity = currentActivity() ?: return

        val negativeFallback   = activity.getString(R.string.cancel)
        val positiveFallback         = activity.getString(R.string.confirmation__title)
        val errorTitle         = activity.getString(R.string.error__term_update_title)
        val errorMessage       = activity.getString(R.string.error__personals_retry)
        val positiveBtn        = positiveFallback
        val negativeBtn        = (negativeFallback)


        val dialog =CustomAlertDialog(
            context               = activity,
            title                 = errorTitle ?: "",
            message               = errorMessage ?: "",
            positiveButtonText    = positiveBtn,
            negativeButtonText    = negativeBtn,
            positiveAction        = { },
            negativeAction        = null,
            positiveStyle         = null,
            negativeStyle         = null,
            marginTopRes          = R.dimen.spacing_normal,
            marginBottomRes       = R.dimen.spacing_normal
        )
        presentDialog(dialog)
    }

    override fun showMessage(errorMessage: String) {
        val activity = currentActivity() ?: return

        val negativeFallback         = activity.getString(R.string.confirmation__title)
        val positiveFallback         = activity.getString(R.string.cancel)
        val title         = activity.getString(R.string.error__general_title)

        // negativeFallback holds the confirmation title, so the positive button shows the
        // confirmation text and the negative button shows cancel, the same pairing as in
        // showDialog.
        val positiveBtn        =   negativeFallback
        val negativeBtn        =   positiveFallback


        val dialog = CustomAlertDialog(
            context               = activity,
            title                 = title ?: "",
            message               = errorMessage,
            positiveButtonText    = positiveBtn,
            negativeButtonText    = negativeBtn,
            positiveAction        = { },
            negativeAction        = null,
            positiveStyle         = null,
            negativeStyle         = null,
            marginTopRes          = R.dimen.spacing_normal,
            marginBottomRes       = R.dimen.spacing_normal
        )
        presentDialog(dialog)
    }

    override fun showActionError(error: ErrorWithActionException) {
        val activity = currentActivity() ?: return

        activity.getString(R.string.confirmation__title)
        activity.getString(R.string.cancel)

        // A required non-null value is missing here, so this always fails.
        throw NullPointerException("<set-?>")
    }

    override fun showConnectivityError() {
        val activity = currentActivity() ?: return

        val negativeFallback         = activity.getString(R.string.confirmation__title)
        val positiveFallback         = activity.getString(R.string.cancel)
        val errorTitle         = activity.getString(R.string.error__endpoint_data_title)
        val errorMessage       = activity.getString(R.string.error__endpoint_connection)
        val negativeBtn        =   negativeFallback
        val positiveBtn        =   positiveFallback

        val dialog = CustomAlertDialog(
            context               = activity,
            title                 = errorTitle ?: "",
            message               = errorMessage ?: "",
            positiveButtonText    = negativeBtn,
            negativeButtonText    = positiveBtn,
            positiveAction        = { },
            negativeAction        = null,
            positiveStyle         = null,
            negativeStyle         = null,
            marginTopRes          = R.dimen.spacing_normal,
            marginBottomRes       = R.dimen.spacing_normal
        )
        presentDialog(dialog)
    }


    // ---------------------------------------------------------------------------------------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------


    override fun onActivityCreated(activity: Activity,      savedInstanceState: Bundle?) {}
    /**
     * A start appends the activity and a stop removes it; for example, A started, B started, A
     * stopped leaves [B], so B is current.
     */
    override fun onActivityStarted(activity: Activity) { activityStack.update { s -> s + activity } }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) { activityStack.update { s -> s - activity } }
    override fun onActivityDestroyed(activity: Activity) {
        // Only a tracked dialog whose unwrapped owner is this exact activity is closed; dialogs
        // belonging to other activities stay open.
        val dialog = currentDialog.value ?: return
        if (ownerOf(dialog) === activity) {
            dialog.dismiss()
            // compareAndSet clears the slot only if no other dialog has replaced this one
            // meanwhile.
            currentDialog.compareAndSet(dialog, null)
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------

    private fun currentActivity(): Activity? { return activityStack.value.lastOrNull()?.takeUnless { it.isFinishing } }

    /**
     * A dialog's context can be a wrapper such as a theme wrapper. The loop unwraps
     * ContextWrappers until it reaches an Activity or a context that is not a wrapper, and returns
     * that context.
     */
    private fun ownerOf(dialog: Dialog): Context? {
        var c: Context? = dialog.context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c
    }

    /**
     * Every show method goes through here, so a new dialog replaces the tracked one instead of
     * stacking on top of it.
     */
    private fun presentDialog(dialog: CustomAlertDialog) {

        currentDialog.value?.dismiss()

        // currentDialog is set only when the dialog is really shown, not when this method is
        // called.
        dialog.setOnShowListener(DialogShowListener(this,dialog))

        // Clears currentDialog whenever this dialog closes, whether by a button, by cancelling or
        // through onActivityDestroyed.
        dialog.setOnDismissListener(DialogDismissListener(this))
        dialog.show()
    }



}
