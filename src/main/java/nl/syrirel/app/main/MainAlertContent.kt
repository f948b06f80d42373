/*
 * Chooses what fills the main screen's alert slot for each AlertState: the alert itself, with
 * clicks sent through MainStateHandler to the view model, or an empty full-width spacer.
 */
package nl.syrirel.app.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.alert.AlertContent
import app.alert.AlertState

class MainAlertContent(private val activity: MainActivity) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, state: AlertState) {
        when (state) {
            is AlertState.Alert ->
                AlertContent(
                    onClick = MainStateHandler(activity.viewModel),
                    alert = state.uiModel,
                    modifier = Modifier.fillMaxWidth()
                )
            AlertState.Hidden ->
                Spacer(modifier = Modifier.fillMaxWidth())
            // Unlike the zero-height Hidden spacer, this one takes the status bar inset as its
            // height, so the slot still keeps that space.
            AlertState.StatusBar ->
                Spacer(modifier = Modifier.fillMaxWidth().statusBarsPadding())
        }
    }

}
