package nl.syrirel.app.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import nl.syrirel.R

/**
 * Host of the debug screens, started from the debug drawer's "Debug Screen" button. The screens
 * are fragments shown in its container.
 */
class DebugNavigationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.debug_navigation_container })
    }
}
