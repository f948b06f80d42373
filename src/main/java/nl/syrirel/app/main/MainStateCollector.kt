package nl.syrirel.app.main

import flows.collectFlow
import nl.syrirel.presentation.main.model.EmailAlertUIModel

/**
 * NoLink is stored as null, so the banner holds no alert.
 */
suspend fun collectMainState(activity: MainActivity) =
    activity.viewModel.uiStateFlow.collectFlow { state ->
        activity.bannerState.emailAlert.value = if (state is EmailAlertUIModel.NoLink) null else state
    }
