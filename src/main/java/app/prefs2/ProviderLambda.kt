/*
 * Runs one deferred action chosen by varTag, casting parent to the type that case expects; a wrong
 * type throws ClassCastException.
 */
package app.prefs2

import android.content.Intent
import app.analytics3.W_2
import nl.syrirel.app.debug.styleguide.StyleguideActivity
import nl.syrirel.app.debug.styleguide.StyleguideTypographyActivity
import nl.syrirel.app.user.alert.FullscreenEmailAlertActivity
import o8.e_2
import app.prefs.SharedPreferenceStore
import q8.s0_2

/**
 * Deferred actions on [parent], selected by [varTag].
 */
internal class ProviderLambda(
    private val parent: Any,
    private val varTag: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (varTag) {
            // Opens a new store over the guest token file, separate from the lazy primary store in
            // EncryptedPrefsStore.
            0 -> SharedPreferenceStore((parent as EncryptedPrefsStore).openPrefs("PrefsNameGuestToken")) as Any

            // Launches the typography styleguide screen; the result is Unit.
            1 -> (parent as StyleguideActivity).let {
                it.startActivity(Intent(it, StyleguideTypographyActivity::class.java))
            } as Any

            // Returns the KeyHeader extra, or an empty string when extras or that key are absent.
            2 -> (parent as FullscreenEmailAlertActivity).intent.extras?.getString("KeyHeader") ?: "" as Any
            else -> (parent as s0_2).let { W_2.b(it, it.j_2.value as Array<e_2>) } as Any
        }
    }
}
