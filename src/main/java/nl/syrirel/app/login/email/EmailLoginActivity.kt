/*
 * Reads an optional magic link from the intent that createIntent builds and passes it to the view
 * model as EmailLoginArgs. The navigator and the view model are then handed to LoginEmailContent
 * as the activity's whole content.
 */
package nl.syrirel.app.login.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.login.webview.LoginEmailContent
import app.theme2.setActivityContent
import emaillogin.EmailLoginArgs
import emaillogin.EmailLoginViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Log in with e-mail in the backend's login web page, or with a magic link from an e-mail.
 */
class EmailLoginActivity : AppCompatActivity() {

    /**
     * Koin builds the navigator with this activity, so its startActivity and finish calls act on
     * this screen.
     */
    private val navigator: EmailLoginNavigator by inject { parametersOf(this) }

    private val viewModel: EmailLoginViewModel by viewModel {
        // getStringExtra gives null when createIntent got no link, so the args then hold no magic
        // link.
        parametersOf(EmailLoginArgs(intent.getStringExtra(KEY_MAGIC_LINK)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            LoginEmailContent(navigator, viewModel, Modifier.fillMaxSize())
        }
    }

    companion object {
        private const val KEY_MAGIC_LINK = "LoginMagicLinkExtraKey"

        /**
         * The link is stored under the same key the view model's parameters read. With no link the
         * extra is put as null.
         */
        fun createIntent(context: Context, loginMagicLink: String? = null): Intent =
            Intent(context, EmailLoginActivity::class.java).putExtra(KEY_MAGIC_LINK, loginMagicLink)
    }
}
