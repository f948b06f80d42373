/*
 * Implements the composable function type by running its stored content inside ComposeTheme.
 */
package app.theme2

import androidx.compose.runtime.Composable

class ComposableLambdaWrapper(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ComposeTheme {
            content()
        }
    }
}
