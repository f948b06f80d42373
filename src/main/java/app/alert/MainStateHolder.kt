package app.alert

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.link.LinkState

/**
 * State of the banner above the main screen: the e-mail alert to show, if any, and whether the
 * status bar space is kept (false while an edge-to-edge screen is shown).
 */
@Stable
class MainStateHolder {
    val isVisible = mutableStateOf(true)

    val emailAlert = mutableStateOf<LinkState?>(null)

    /** An alert wins; without one the banner keeps the status bar space only while visible. */
    val alertState: State<AlertState> = derivedStateOf {
        emailAlert.value?.let { AlertState.Alert(it) }
            ?: if (isVisible.value) AlertState.StatusBar else AlertState.Hidden
    }

    val currentAlertState: AlertState
        get() = alertState.value
}
