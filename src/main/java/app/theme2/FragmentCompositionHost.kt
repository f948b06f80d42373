/*
 * Supplies a fragment and its host activity through composition locals, then applies ComposeTheme
 * around the content.
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.Fragment
import app.ui2.AppCompositionLocals

/**
 * Wraps content with LocalActivity and LocalFragment CompositionLocals and ComposeTheme.
 */
class FragmentCompositionHost(
    private val fragment: Fragment,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // fragment.activity is null while the fragment is detached, and that null is then what
        // localActivity provides.
        CompositionLocalProvider(
            AppCompositionLocals.localActivity provides fragment.activity,
            AppCompositionLocals.localFragment provides fragment,
        ) {
            // ComposeTheme sits inside the provider, so theme code can read both locals as well.
            ComposeTheme {
                content()
            }
        }
    }
}
