package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.theme2.ComposeTheme
import app.ui2.AppCompositionLocals

/**
 * The Compose view of a fragment's screen: the app theme around [content], with the fragment and
 * its activity provided to the screen's composables (their navigation handlers read them). The
 * composition lives as long as the fragment's view.
 */
fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): ComposeView =
    ComposeView(fragment.requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            CompositionLocalProvider(
                AppCompositionLocals.localFragment provides fragment,
                AppCompositionLocals.localActivity provides fragment.activity,
            ) {
                ComposeTheme(content)
            }
        }
    }
