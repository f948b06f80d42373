package nl.syrirel.app.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.debug.ui.DebugScreen
import app.debug.ui.MainNavigator
import app.theme2.createComposeView
import debug.DebugViewModel
import nl.syrirel.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Host of the debug screens, started from the debug drawer's "Debug Screen" button. The screens
 * are the fragments of its navigation graph; the debug screen comes first.
 */
class DebugNavigationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.debug_navigation_container })
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.debug_navigation)
            supportFragmentManager.beginTransaction()
                .replace(R.id.debug_navigation_container, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }
}

/** The debug screen: its buttons act through a [MainNavigator] on this fragment. */
class DebugFragment : Fragment() {

    private val viewModel: DebugViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView { DebugScreen(viewModel, remember { MainNavigator(this) }) }
}
