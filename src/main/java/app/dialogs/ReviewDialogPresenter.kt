/*
 * Shows the two review dialogs and routes their buttons to a feedback controller. The primary
 * dialog's buttons record a positive or critical opinion and submit it, while the secondary dialog
 * either just dismisses or opens a feedback email. Both close buttons log a close event before
 * dismissing.
 */
package app.dialogs

import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.bindings.setOnDebouncedClick
import app.feedback4.FeedbackPromptController
import app.ui5.IntentHelper
import injection.AppComponent
import nl.syrirel.app.R
import reviewdialog.ReviewDialog
import reviewprompt.DialogPresenter
import reviewprompt.Opinion

/**
 *  [DialogPresenter] for showing the app-review dialogs. Tracks positive and negative opinions by the dialogs.
 */
class ReviewDialogPresenter constructor(
    val activity: AppCompatActivity,
) : DialogPresenter {
    /**
     * Built on first access, so the controller receives this presenter only after construction has
     * finished.
     */
    val store: FeedbackPromptController by lazy {
        FeedbackPromptController(AppComponent.instance(), this)
    }

    /**
     * Holds only the primary dialog; the secondary one is never stored, so dismiss() cannot close
     * it.
     */
    private var dialog: ReviewDialog? = null

    override fun showPrimaryDialog() {
        // Closes any earlier primary dialog so repeated calls do not stack them.
        dialog?.close()
        val newDialog = ReviewDialog(activity, 2132017746, 2132017744, 2132017747, 2132017745, 2132083089)
        val closeButton = newDialog.findViewById<ImageView>(R.id.close_button)
        closeButton?.setOnDebouncedClick {
            store.onEvent(AppReviewCloseEvent())
            newDialog.dismiss()
        }
        // DialogButtonListener swaps the order, so the first click runs the POSITIVE lambda and
        // the second click runs the CRITICAL one.
        newDialog.listener = DialogButtonListener(
            { store.onOpinionSelected(Opinion.CRITICAL); store.submitFeedback() },
            { store.onOpinionSelected(Opinion.POSITIVE); store.submitFeedback() },
        )
        newDialog.show()
        dialog = newDialog
    }


    override fun showSecondaryDialog() {
        val newDialog = ReviewDialog(activity, 2132017750, 2132017748, 2132017751, 2132017749, 2132083089)
        val closeButton = newDialog.findViewById<ImageView>(R.id.close_button)
        closeButton?.setOnDebouncedClick {
            store.onEvent(AppReviewCloseEvent())
            newDialog.dismiss()
        }
        // Because of that swap, the first click opens the email and the second click only
        // dismisses.
        newDialog.listener = DialogButtonListener(
            newDialog::dismiss,
            {
                IntentHelper.openUri(activity, Uri.parse("mailto:" + activity.getString(R.string.profile_feedback_email_address)))
                newDialog.dismiss()
            },
        )
        newDialog.show()
    }

    override fun dismiss() {
        dialog?.close()
    }
}
