/*
 * Provides the given activity to its content through AppCompositionLocals.localActivity, and
 * implements the composable function type so a host can pass the instance wherever a @Composable
 * () -> Unit is expected.
 */
package app.theme2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.ui2.AppCompositionLocals

/**
 * Wraps content with LocalActivity CompositionLocal.
 */
class ActivityCompositionHost(
    private val activity: ComponentActivity,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CompositionLocalProvider(
            AppCompositionLocals.localActivity provides activity
        ) {
            // No ComposeTheme is applied here, unlike in FragmentCompositionHost.
            content()
        }
    }
}
