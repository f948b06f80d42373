package nl.syrirel.app.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.syrirel.app.main.composable.AlertContent
import nl.syrirel.app.main.composable.MainEmailAlertStatus

class MainAlertContent(private val activity: MainActivity) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, state: MainEmailAlertStatus) {
        when (state) {
            is MainEmailAlertStatus.Alert ->
                AlertContent(
                    onAction = MainStateHandler(activity.viewModel),
                    data = state.uiModel,
                    modifier = Modifier.fillMaxWidth()
                )
            MainEmailAlertStatus.Hidden ->
                Spacer(modifier = Modifier.fillMaxWidth())
            // StatusBar reserves the status bar height with an empty spacer. Hidden's spacer has
            // no height.
            MainEmailAlertStatus.StatusBar ->
                Spacer(modifier = Modifier.fillMaxWidth().statusBarsPadding())
        }
    }

}
