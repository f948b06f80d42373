/*
 * Dispatches an integer code to one of four actions, casting the stored object to the type that
 * case expects, so a code paired with the wrong object fails with ClassCastException on invoke.
 * Code 0 records and submits a positive review opinion, 1 wraps the legacy-token preferences from
 * an encrypted store, 2 opens the shapes styleguide, and any other code reads the alert body.
 */
package app.dialogs

import android.content.Intent
import app.callbacks.NullaryFunction
import app.prefs.SharedPreferenceStore
import app.prefs2.EncryptedPrefsStore
import nl.syrirel.app.debug.styleguide.StyleguideActivity
import nl.syrirel.app.debug.styleguide.StyleguideShapesActivity
import nl.syrirel.app.user.alert.FullscreenEmailAlertActivity
import reviewprompt.Opinion

/** Runs one of several callbacks, chosen by [arity]. */
class DialogBindingCallback(private val any: Any, private val arity: Int) : NullaryFunction<Any?> {
    override fun invoke(): Any? = when (this.arity) {
        0 -> {
            val presenter = this.any as ReviewDialogPresenter
            presenter.store.onOpinionSelected(Opinion.POSITIVE)
            presenter.store.submitFeedback()
            Unit
        }
        1 -> {
            val store = this.any as EncryptedPrefsStore
            SharedPreferenceStore(store.openPrefs("PrefsNameLegacyToken"))
        }
        2 -> {
            val activity = this.any as StyleguideActivity
            activity.startActivity(Intent(activity, StyleguideShapesActivity::class.java))
        }
        else -> {
            val activity = this.any as FullscreenEmailAlertActivity
            // A missing extras bundle or key yields an empty string, never null.
            activity.intent.extras?.getString("KeyBody") ?: ""
        }
    }
}
