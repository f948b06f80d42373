package app.profile.ui

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import app.tracking.AnalyticsTracker
import nl.syrirel.presentation.user.profile.model.ProfileOrigin
import ui.profile.model.OptionItem

/** Reports the profile screen, with the screen it was opened from as source when that is known. */
fun AnalyticsTracker.onProfileScreenState(origin: ProfileOrigin) {
    if (origin != ProfileOrigin.Unknown) {
        logActionWithParams(AnalyticsScreen.SelfService, AnalyticsParam.Source to origin.name)
    } else {
        logAction(AnalyticsScreen.SelfService)
    }
}

/** Reports the profile screen's error state. */
fun AnalyticsTracker.onProfileScreenErrorsState() = logAction(AnalyticsScreen.SelfServiceError)

/** Reports a link leaving the profile as a click-out, then hands the option on to [onOption]. */
fun AnalyticsTracker.onOptionClickedProfileScreenAction(option: OptionItem, onOption: (OptionItem) -> Unit) {
    if (option is OptionItem.Link) {
        logEventWithParams(AnalyticsEvent.Clickout, AnalyticsParam.ClickoutText to option.title)
    }
    onOption(option)
}
