/*
 * Sends the status and navigation bar styles to StatusBarRegistry, each from its own
 * LaunchedEffect keyed on its flag, so only a changed flag reruns its update.
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.statusbar.StatusBarRegistry
import chart.label.ThemeMode

@Composable
fun setupEdgeToEdge(
	isStatusBarDark: Boolean = true,
	isNavigationBarDark: Boolean = true
) {
	LaunchedEffect(isStatusBarDark) {
		StatusBarRegistry.setStyle(if (isStatusBarDark) ThemeMode.Dark else ThemeMode.Light)
	}

	LaunchedEffect(isNavigationBarDark) {
		val mode = if (isNavigationBarDark) ThemeMode.Dark else ThemeMode.Light
		// Only the most recently registered entry takes the navigation bar style
		val entry = StatusBarRegistry.windowsFlow.get().lastOrNull()
		// With no registered window, the navigation style is not applied.
		if (entry != null) {
			entry.navigationBarColorBase.value = mode
		}
	}
}
