/*
 * Shows the welcome screen in Compose and turns the view model's actions into activity starts.
 * E-mail login opens on top, guest home replaces this activity, and close finishes it. The view
 * model is built lazily from the extras that createIntent writes, so the intent is read at its
 * first use in onCreate.
 */
package nl.syrirel.app.loginwelcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.loginwelcome.LoginWelcomeScreen
import app.loginwelcome2.LoginWelcomeViewModel
import app.logging.Logger
import app.logout.LogoutInfo
import app.poser.extension.retrieveAsEffect
import app.theme2.setActivityContent
import app.ui.util.getBooleanExtraOrNull
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import nl.syrirel.app.login.email.EmailLoginActivity
import nl.syrirel.app.main.MainActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.LoginWelcomeAction
import ui.LoginWelcomeArgs

/**
 * The welcome screen: log in with e-mail or go on as a guest.
 */
class LoginWelcomeActivity : AppCompatActivity() {

    val json: Json by inject()

    private val viewModel: LoginWelcomeViewModel by viewModel {
        // Comparing with true makes a null result count as false, so the guest option shows unless
        // the extra asks to hide it.
        val hideContinueAsGuest = intent?.getBooleanExtraOrNull(KEY_HIDE_CONTINUE_AS_GUEST) == true
        val showVerificationExplanation =
            intent?.getBooleanExtraOrNull(KEY_SHOW_VERIFICATION_EXPLANATION) == true
        // A logout string that fails to decode is logged and dropped. The screen then opens as if
        // no logout info came, rather than crashing on a bad extra.
        val logoutInfo = intent?.getStringExtra(KEY_LOGOUT_TYPE)?.let { logoutType ->
            try {
                json.decodeFromString(LogoutInfo.serializer(), logoutType)
            } catch (e: SerializationException) {
                Logger.logException(e)
                null
            }
        }
        parametersOf(LoginWelcomeArgs(hideContinueAsGuest, showVerificationExplanation, logoutInfo))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            viewModel.loginEventFlow.retrieveAsEffect { action ->
                when (action) {
                    // E-mail login stays on top of this screen, so backing out of it returns here.
                    // Guest home finishes this activity instead.
                    LoginWelcomeAction.OpenEmailLogin ->
                        startActivity(EmailLoginActivity.createIntent(this))
                    LoginWelcomeAction.OpenGuestHome -> {
                        startActivity(MainActivity.createIntent(this))
                        finish()
                    }
                    LoginWelcomeAction.Close -> finish()
                }
            }
            LoginWelcomeScreen(viewModel, Modifier.fillMaxSize())
        }
    }

    companion object {
        private const val KEY_HIDE_CONTINUE_AS_GUEST = "KeyHideContinueAsGuest"
        private const val KEY_SHOW_VERIFICATION_EXPLANATION = "KeyShowVerificationExplanation"
        private const val KEY_LOGOUT_TYPE = "KeyLogoutType"

        /**
         * [logoutType] is the serialized LogoutInfo the splash screen received. A guest who opens
         * the welcome screen ([openWelcomeScreen]) is not offered to go on as a guest again.
         */
        fun createIntent(
            context: Context,
            logoutType: String? = null,
            openWelcomeScreen: Boolean = false,
        ): Intent = Intent(context, LoginWelcomeActivity::class.java).apply {
            putExtra(KEY_LOGOUT_TYPE, logoutType)
            // A true openWelcomeScreen is stored as the hide-guest flag. The
            // verification-explanation extra is never put here, so it reads as false for intents
            // built by this method.
            putExtra(KEY_HIDE_CONTINUE_AS_GUEST, openWelcomeScreen)
        }
    }
}
