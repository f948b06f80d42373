package app.auth3

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import app.tracking.AnalyticsTracker

/** The guest profile counts as the self-service page, as the member's profile does. */
internal fun AnalyticsTracker.sendScreenView() = trackScreen(AnalyticsScreen.SelfService)

/** A button that leaves the app (becoming a member) is tracked as a clickout with its text. */
internal fun AnalyticsTracker.trackButtonClick(text: String) =
    logEventWithParams(AnalyticsEvent.Clickout, AnalyticsParam.ClickoutText to text)
