/*
 * Calls ComposeTheme with the stored content, so it can stand wherever a composable lambda is
 * expected.
 */
package app.theme2

import androidx.compose.runtime.Composable

class ThemeContentDelegate(val content: @Composable () -> Unit) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ComposeTheme(content)
    }
}
