/*
 * Shows the full-screen login layout and hooks its toolbar's back action to the activity's
 * back-press dispatcher, so that it takes the same path as the system back gesture.
 */
package nl.syrirel.app.login.fullscreen

import by.kirich1409.viewbindingdelegate.viewBinding
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui5.setupToolbar
import nl.syrirel.R
import nl.syrirel.databinding.ActivityFullScreenLoginBinding

class FullScreenLoginActivity : AppCompatActivity() {

    companion object

    private val ui by viewBinding(ActivityFullScreenLoginBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before ui is first read, because the binding is taken from the content
        // view set here.
        setContentView(R.layout.activity_full_screen_login)

        setupToolbar(ui.toolbar, onBackPressedDispatcher::onBackPressed)
    }
}
