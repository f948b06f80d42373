/*
 * Casts a receiver typed only as KeyEvent.Callback to whatever its id's branch needs. Id 0 sends
 * back to a LoginWebView's callbacks. Id 1 builds Koin parameters for LoginWelcomeArgs from intent
 * extras. Any other id calls updatePlayback(false) on a VideoPlayerActivity.
 */
package login

import android.view.KeyEvent
import auth.LogoutInfo
import extras.getBooleanExtraOrNull
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import app.logging.Logger
import nl.syrirel.app.generic.exoplayer.VideoPlayerActivity
import nl.syrirel.app.loginwelcome.LoginWelcomeActivity
import org.koin.core.parameter.parametersOf
import ui.LoginWelcomeArgs

// Runs one of several small actions on the receiver, selected by id.
class LoginWebViewLambda<R>(
    val receiver: KeyEvent.Callback,
    val id: Int
) : () -> R {
    /**
     * The result is cast to R unchecked, so the caller must choose R to match what the selected
     * branch returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R =
        when (id) {
            0 -> (receiver as LoginWebView).run {
                loginWebClientCallbacks?.onBack()
                Unit
            }
            1 -> {
                val activity = receiver as LoginWelcomeActivity
                // A missing intent or extra counts as false because of the == true comparison.
                val hideContinueAsGuest =
                    activity.intent?.getBooleanExtraOrNull("KeyHideContinueAsGuest") == true
                val showVerificationExplanation =
                    activity.intent?.getBooleanExtraOrNull("KeyShowVerificationExplanation") == true
                val logoutInfo =
                    activity.intent?.getStringExtra("KeyLogoutType")?.let { logoutType ->
                        val json = activity.json
                        // Malformed logout JSON is logged and becomes null rather than failing the
                        // screen setup.
                        try {
                            json.decodeFromString(json.serializersModule.serializer<LogoutInfo>(), logoutType)
                        } catch (e: SerializationException) {
                            Logger.logException(e)
                            null
                        }
                    }
                parametersOf(LoginWelcomeArgs(hideContinueAsGuest, showVerificationExplanation, logoutInfo))
            }
            else -> (receiver as VideoPlayerActivity).run { updatePlayback(false) }
        } as R
}
