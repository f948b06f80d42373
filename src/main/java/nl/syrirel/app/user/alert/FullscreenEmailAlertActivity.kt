/*
 * Shows a full-screen e-mail alert built with Compose. Title, body, button text, icon, required
 * flag and e-mail address are each read lazily from intent extras. Missing strings are passed as
 * empty text. An injected ActivityHolder, created with this activity, acts as the screen's
 * navigator.
 */
package nl.syrirel.app.user.alert

import app.theme.ActivityHolder
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.ui5.enableEdgeToEdge
import app.alert.email.FullscreenEmailAlertScreen
import nl.syrirel.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.theme2.setActivityContent
import app.theme2.setupEdgeToEdge
import app.ui4.EdgeToEdgeFragment

/**
 * Activity for showing a fullscreen email alert to the user.
 */
class FullscreenEmailAlertActivity : AppCompatActivity(), EdgeToEdgeFragment {

    /**
     * Lazy, so the extra is read on first use during composition, after the intent is available.
     */
    private val titleText: String? by lazy {
        intent.getStringExtra(EMAIL_ALERT_EXTRA_TITLE)
    }

    private val messageText: String? by lazy {
        intent.getStringExtra(EMAIL_ALERT_EXTRA_MESSAGE)
    }

    private val buttonText: String? by lazy {
        intent.getStringExtra(EMAIL_ALERT_EXTRA_BUTTON_TEXT)
    }

    /**
     * getIntExtra returns 0 when the extra is absent, so this is 0 rather than null.
     */
    private val iconRes: Int? by lazy {
        intent.getIntExtra(EMAIL_ALERT_EXTRA_ICON, 0)
    }

    /**
     * Defaults to true, so the alert is dismissible unless the caller marks it required.
     */
    private val isDismissible: Boolean? by lazy {
        !intent.getBooleanExtra(EMAIL_ALERT_EXTRA_IS_REQUIRED, false)
    }

    private val emailAddress: String? by lazy {
        intent.getStringExtra(EMAIL_ALERT_EXTRA_EMAIL_ADDRESS)
    }

    /**
     * Gets this activity as its Koin parameter and is passed to the screen as its navigator.
     */
    private val alertState: ActivityHolder by inject {
        parametersOf(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate. It fades this screen in, and 0 means no exit animation for
        // the screen behind.
        overridePendingTransition(R.anim.fade_in, 0)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setActivityContent {
            // isStatusBarDark = false sets the status bar for this screen's content.
            setupEdgeToEdge(isStatusBarDark = false)
            FullscreenEmailAlertScreen(
                drawableId = iconRes,
                header = titleText.orEmpty(),
                body = messageText.orEmpty(),
                primaryButtonTitle = buttonText.orEmpty(),
                // A required alert hides the close button and the dismiss action.
                isEmailVerified = isDismissible == false,
                dismissBtnTitle = emailAddress.orEmpty(),
                navigator = alertState,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    companion object {
        /** The extras MainActivity starts this screen with. */
        const val EMAIL_ALERT_EXTRA_TITLE = "KeyHeader"
        const val EMAIL_ALERT_EXTRA_MESSAGE = "KeyBody"
        const val EMAIL_ALERT_EXTRA_BUTTON_TEXT = "KeyButton"
        const val EMAIL_ALERT_EXTRA_ICON = "KeyImageRes"
        const val EMAIL_ALERT_EXTRA_IS_REQUIRED = "KeyRequired"
        /**
         * The value under this key is shown as the dismiss button's title.
         */
        const val EMAIL_ALERT_EXTRA_EMAIL_ADDRESS = "KeyUrl"
    }
}
