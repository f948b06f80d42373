/*
 * Decides once, at a call, which startup prompt to show: an e-mail link alert, the push-permission
 * prompt, or new features. It first reads whether push was shown, then takes only the first
 * combined value of the e-mail status and three seen flags. AlertStateMapper turns that value into
 * a LinkState and also publishes it as UI state. Each shown alert sets its seen flag before its
 * event is emitted, so a later run hides it unless it is required.
 */
package main

import app.banner2.UrlStatus
import app.link.LinkState
import flags.Flag
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class CheckAlertsCoroutine(private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        // 1) The push permission is only offered to members, when it was not shown before
        val showPush = !viewModel.isGuest() &&
            viewModel.flagReader
                .observeFlag(Flag.PushPermissionsShown)
                .first() != true

        // 2) Observe the e-mail status and the "seen" flags
        val urlFlow        = viewModel.observeEmailAlert()
        // A null flag value counts as not seen, since only true is passed on as seen below.
        val incompleteSeen = viewModel.flagReader.observeFlag(Flag.HasSeenIncompleteMessage)
        val unverifiedSeen = viewModel.flagReader.observeFlag(Flag.SeenEmailVerificationNotice)
        val duplicateSeen  = viewModel.flagReader.observeFlag(Flag.SeenDuplicateEmailAlert)

        // 3) Map alerts into LinkState
        val alert = combine(
            urlFlow, incompleteSeen, unverifiedSeen, duplicateSeen
        ) { model, incomplete, unverified, duplicate ->
            AlertStateMapper(
                viewModel, incomplete == true, unverified == true, duplicate == true
            ).map(model)
        }.first()

        // 4) Dispatch
        when (alert) {
            is LinkState.IncompleteLink -> {
                viewModel.flagWriter.setFlag(Flag.HasSeenIncompleteMessage, true)
                viewModel.newFeaturesEvents.emit { showIncompleteAlert(alert) }
            }
            is LinkState.UnverifiedLink -> {
                viewModel.flagWriter.setFlag(Flag.SeenEmailVerificationNotice, true)
                viewModel.newFeaturesEvents.emit { showUnverifiedAlert(alert) }
            }
            is LinkState.DuplicateLink -> {
                viewModel.flagWriter.setFlag(Flag.SeenDuplicateEmailAlert, true)
                viewModel.newFeaturesEvents.emit { showDuplicateAlert(alert) }
            }
            is LinkState.NoLink -> {
                // Reached when no alert survived the mapper, including a seen, non-required one,
                // so push and new features wait until alerts are cleared.
                if (showPush) {
                    // The flag is set only after the delay, so the prompt stays unmarked if the
                    // coroutine is cancelled while waiting.
                    delay(MainViewModel.PUSH_PERMISSION_DELAY)
                    viewModel.flagWriter.setFlag(Flag.PushPermissionsShown, true)
                    viewModel.newFeaturesEvents.emit { showPushPermission() }
                } else {
                    viewModel.loadNewFeatures()
                }
            }
        }
    }

    /**
     * Built anew for each combined value, holding that value's three seen flags.
     */
    private class AlertStateMapper(
        private val viewModel: MainViewModel,
        private val checkIncomplete: Boolean,
        private val checkUnverified: Boolean,
        private val checkDuplicate: Boolean
    ) {
        fun map(model: UrlStatus): LinkState {
            val state: LinkState = when (model) {
                is UrlStatus.Incomplete -> LinkState.IncompleteLink(model.url, model.required)
                is UrlStatus.Unverified -> LinkState.UnverifiedLink(model.url, model.required)
                is UrlStatus.Duplicate -> LinkState.DuplicateLink(model.url, model.required)
                is UrlStatus.None -> LinkState.NoLink
            }
            // The unfiltered state is published even when the result below is NoLink, so the UI
            // still reflects the link status without a popup.
            viewModel.mutableUiState.value = state
            // An alert is shown when it was not seen yet or when it is required
            return when {
                // Example: Incomplete with required false and its flag seen gives false or false,
                // so NoLink; with required true it is shown again despite being seen.
                state is LinkState.IncompleteLink && (!checkIncomplete || state.required) -> state
                state is LinkState.UnverifiedLink && (!checkUnverified || state.required) -> state
                state is LinkState.DuplicateLink && (!checkDuplicate || state.required) -> state
                else -> LinkState.NoLink
            }
        }
    }
}
