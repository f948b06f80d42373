/*
 * Wraps the launch screen's view model, navigator and modifier so that invoking the instance from
 * composition renders SplashScreen with exactly those three values.
 */
package app.splash2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import splash.SplashViewModel

/**
 * Launch screen.
 */
internal class EntryScreenContent(
    val viewModel: SplashViewModel,
    val navigator: Navigator2,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        SplashScreen(viewModel = viewModel, navigator = navigator, modifier = modifier)
    }
}
