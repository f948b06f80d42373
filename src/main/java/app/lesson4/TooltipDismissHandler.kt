/*
 * Handles tooltip dismissal by launching an OnTooltipDismissedCoroutine in the view model's
 * viewModelScope through launchCatching, with Logger2::e as its first argument. Running in
 * viewModelScope ties the work to the view model, which cancels it when the view model is cleared.
 */
package app.lesson4

import androidx.lifecycle.viewModelScope
import app.home.previous.HomePreviousViewModel
import app.home.previous.OnTooltipDismissedCoroutine
import app.ui.util.Logger2
import app.ui.util.launchCatching

class TooltipDismissHandler(
    homePreviousViewModel: HomePreviousViewModel,
) : () -> Unit {

    private val homePreviousViewModel: HomePreviousViewModel = homePreviousViewModel

    override fun invoke() {
        homePreviousViewModel.viewModelScope.launchCatching(
            Logger2::e,
            OnTooltipDismissedCoroutine(homePreviousViewModel),
        )
    }
}
