/*
 * Holds the guest status for the profile icon and turns icon clicks into open-profile navigation
 * events.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.profile.BoolSource
import events.EventChannel
import events.EventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.profile.model.ProfileNavigation
import util.lazyUnsafe

class ProfileIconViewModel(
    val guestUserCheck: BoolSource,
) : ViewModel() {

    val guestState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The first read launches the guest check in viewModelScope; guestState stays false until the
     * check writes its result.
     */
    val guestStateFlow: StateFlow<Boolean> by lazyUnsafe {
        viewModelScope.launch { CheckGuestUserContinuation(this@ProfileIconViewModel)() }
        guestState.asStateFlow()
    }

    private val eventChannel: EventChannel<ProfileNavigation> = EventChannel()
    val events: EventFlow<ProfileNavigation> = EventFlow(eventChannel)

    /**
     * Each click sends one OpenProfile event, so repeated clicks send repeated events.
     */
    fun onIconClicked() {
        eventChannel.send(ProfileNavigation.OpenProfile)
    }
}
