/*
 * Holds the home screen's state: a greeting chosen from the clock's hour, a loading flag, and
 * one-shot booking and navigation events exposed as flows. Both lazy properties do work on first
 * read: navigationEventFlow starts deep-link routing and deepLinkState computes the greeting, so
 * neither happens until something reads them. updateGreeting can be called again later, as
 * RefreshAction does, to replace the greeting.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.DeepLink
import app.ui.util.asyncOn
import app.domain.observe.FlagUpdater
import app.navigation2.BookingEffect
import app.navigation2.HomeArgs
import app.navigation2.ProfileDestination
import daytime.ListingPresenter
import daytime.TimeOfDay
import events.EventChannel
import events.EventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import loading.DialogIcons
import app.ui.text.UiText
import java.time.ZoneId
import kotlinx.datetime.Clock
import kotlinx.datetime.toKotlinTimeZone
import kotlinx.datetime.toLocalDateTime

class HomeViewModel(
    private val backgroundSource: TimeOfDayImages,
    private val timeOfDayProvider: ListingPresenter,
    internal val sessionManager: FlagUpdater,
    internal val deepLinkHandler: HomeArgs,
    private val clock: Clock,
) : ViewModel() {

    /**
     * uiStateFlow wraps this channel, so anything sent here reaches its collectors.
     */
    internal val uiState = EventChannel<BookingEffect>()

    val uiStateFlow = EventFlow(uiState)

    /**
     * Kept internal and mutable so RefreshAction can switch it through DialogIcons; loadingFlow is
     * the read-only view for the UI.
     */
    internal val loadingState = MutableStateFlow(DialogIcons.initialState())

    internal val loadingFlow = loadingState.asStateFlow()

    /**
     * Both navigationEventFlow and HomeStateProvider kind 0 send profile destinations into this
     * channel.
     */
    internal val navigationEvents = EventChannel<ProfileDestination>()

    // First access starts the deep-link routing. Routing runs asynchronously; only the Profile,
    // ProfileNews and EvriBex deep links send an event, and others are ignored.
    val navigationEventFlow by lazy {
        asyncOn(viewModelScope, null) {
            when (deepLinkHandler.deepLink) {
                DeepLink.Profile, DeepLink.ProfileNews, DeepLink.EvriBex ->
                    navigationEvents.send(ProfileDestination.OpenProfile(deepLinkHandler.deepLink))

                else -> {
                }
            }
        }
        EventFlow(navigationEvents)
    }

    val greetingState = MutableStateFlow<UiText?>(null)

    // First access sets the greeting for the current time of day.
    val deepLinkState by lazy {
        updateGreeting()
        greetingState.asStateFlow()
    }

    fun updateGreeting() {
        // Uses the device's default zone rather than UTC, so the greeting follows the local clock.
        val timeZone = ZoneId.systemDefault().toKotlinTimeZone()
        val hour = clock.now().toLocalDateTime(timeZone).hour
        // Ranges are half-open: hours 6 to 11 give Morning, 12 to 17 Afternoon, 18 to 23 Evening
        // and 0 to 5 Night; for example 17:59 is hour 17, Afternoon, and 18:00 is Evening.
        val timeOfDay = when (hour) {
            in 6 until 12 -> TimeOfDay.Morning
            in 12 until 18 -> TimeOfDay.Afternoon
            in 18 until 24 -> TimeOfDay.Evening
            else -> TimeOfDay.Night
        }
        // Used as an expression without else, so this when must cover every TimeOfDay value and a
        // new value needs its own branch here.
        val imageRes = when (timeOfDay) {
            TimeOfDay.Morning -> backgroundSource.getMorningBackground()
            TimeOfDay.Afternoon -> backgroundSource.getAfternoonBackground()
            TimeOfDay.Evening -> backgroundSource.getEveningBackground()
            TimeOfDay.Night -> backgroundSource.getNightBackground()
        }
        // Holds the greeting for the current time of day, replacing any earlier value.
        greetingState.value = imageRes
    }
}
