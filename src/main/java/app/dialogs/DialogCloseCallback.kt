/*
 * Dispatches an integer code to one of six actions, casting the stored object to the type each
 * case expects; any code outside 0 to 4 falls through to the email-alert case. Where its codes
 * overlap the binding callback's, this one records a critical opinion instead of a positive one,
 * opens the OAuth-token preferences and shows the ripples styleguide.
 */
package app.dialogs

import android.content.Intent
import app.callbacks.NullaryFunction
import app.home.booking.HomeBookingsViewModel
import app.home.booking.ObserveBookedLessonsCoroutine
import app.prefs.SharedPreferenceStore
import app.prefs2.EncryptedPrefsStore
import app.ui.util.CoroutineHelper
import flowutil.FlowExtensions
import nl.syrirel.app.R
import nl.syrirel.app.debug.styleguide.StyleguideActivity
import nl.syrirel.app.debug.styleguide.StyleguideRipplesActivity
import nl.syrirel.app.push.PushPermissionsActivity
import nl.syrirel.app.user.alert.FullscreenEmailAlertActivity
import reviewprompt.Opinion

/** Runs one of several callbacks, chosen by [arity]. */
class DialogCloseCallback(private val any: Any, private val arity: Int) : NullaryFunction<Any?> {
    override fun invoke(): Any? = when (this.arity) {
        0 -> {
            val presenter = this.any as ReviewDialogPresenter
            presenter.store.onOpinionSelected(Opinion.CRITICAL)
            presenter.store.submitFeedback()
            Unit
        }
        1 -> {
            val store = this.any as EncryptedPrefsStore
            SharedPreferenceStore(store.openPrefs("PrefsNameOAuthToken"))
        }
        2 -> {
            val activity = this.any as StyleguideActivity
            activity.startActivity(Intent(activity, StyleguideRipplesActivity::class.java))
        }
        3 -> {
            val viewModel = this.any as HomeBookingsViewModel
            // Starts the booked-lessons observation under the view model's job, with failures sent
            // to handleError, then returns the loading state read-only so callers can watch it but
            // not emit into it.
            CoroutineHelper.launch(viewModel, viewModel.job, viewModel::handleError, ObserveBookedLessonsCoroutine(viewModel, null))
            FlowExtensions.asReadOnly(viewModel.loadingState)
        }
        4 -> {
            val activity = this.any as PushPermissionsActivity
            activity.finish()
            // An enter animation of 0 means none, so only the fade-out plays as this activity
            // leaves; the call follows finish so it applies to that closing transition.
            activity.overridePendingTransition(0, R.anim.dialog_fade_out_animation)
        }
        else -> {
            val activity = this.any as FullscreenEmailAlertActivity
            // Unlike the body lookup in the binding callback, a missing button text yields null
            // here.
            activity.intent.extras?.getString("KeyButton")
        }
    }
}
