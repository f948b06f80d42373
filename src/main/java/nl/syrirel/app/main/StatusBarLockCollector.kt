package nl.syrirel.app.main

import androidx.compose.runtime.snapshotFlow
import app.statusbar.StatusBarRegistry
import chart.label.ThemeMode
import flows.collectFlow
import nl.syrirel.app.main.composable.MainEmailAlertStatus
import o7.B_2

/**
 * Runs each time alertState changes. Every status writes the status bar override, so the latest
 * status wins. When the lookup yields null, nothing is written.
 */
suspend fun collectStatusBarLock(activity: MainActivity) =
    snapshotFlow(activity::alertState).collectFlow { state ->
        when (state) {
            is MainEmailAlertStatus.Alert -> {
                B_2.c0(StatusBarRegistry.windowsFlow.get())?.statusBarColorOverride?.value = ThemeMode.Dark
            }
            MainEmailAlertStatus.Hidden -> {
                // Null removes the override instead of picking a theme.
                B_2.c0(StatusBarRegistry.windowsFlow.get())?.statusBarColorOverride?.value = null
            }
            is MainEmailAlertStatus.StatusBar -> {
                B_2.c0(StatusBarRegistry.windowsFlow.get())?.statusBarColorOverride?.value = ThemeMode.Light
            }
        }
    }
