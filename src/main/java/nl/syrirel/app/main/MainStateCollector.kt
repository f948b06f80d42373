/*
 * Copies the view model's link state into the banner's email alert, and sets it to null on NoLink.
 */
package nl.syrirel.app.main

import app.link.LinkState

suspend fun collectMainState(activity: MainActivity): Unit =
    activity.viewModel.uiState.collect { state ->
        activity.bannerState.emailAlert.value = if (state is LinkState.NoLink) null else state
    }
