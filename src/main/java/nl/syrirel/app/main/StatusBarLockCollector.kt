/*
 * Watches the banner's alert state and sets the status bar colour override on the last registered
 * window: Dark while an alert shows, Light for StatusBar, and null when hidden.
 */
package nl.syrirel.app.main

import androidx.compose.runtime.snapshotFlow
import app.statusbar.StatusBarRegistry
import chart.label.ThemeMode
import app.alert.AlertState

suspend fun collectStatusBarLock(activity: MainActivity) =
    snapshotFlow { activity.bannerState.currentAlertState }.collect { state ->
        when (state) {
            is AlertState.Alert -> {
                // lastOrNull makes each branch do nothing when no window is registered.
                StatusBarRegistry.windowsFlow.get().lastOrNull()?.statusBarColorOverride?.value = ThemeMode.Dark
            }
            AlertState.Hidden -> {
                StatusBarRegistry.windowsFlow.get().lastOrNull()?.statusBarColorOverride?.value = null
            }
            is AlertState.StatusBar -> {
                StatusBarRegistry.windowsFlow.get().lastOrNull()?.statusBarColorOverride?.value = ThemeMode.Light
            }
        }
    }
