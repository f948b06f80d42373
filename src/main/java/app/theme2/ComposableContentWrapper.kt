/*
 * Lets a host pass the instance wherever a @Composable () -> Unit is required, with the same body
 * as ComposableLambdaWrapper.
 */
package app.theme2

import androidx.compose.runtime.Composable

/**
 * Wraps content with ComposeTheme.
 */
class ComposableContentWrapper(private val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ComposeTheme {
            content()
        }
    }
}
