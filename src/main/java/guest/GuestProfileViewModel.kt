package guest

import androidx.lifecycle.ViewModel
import events.EventChannel
import events.EventFlow

/** Where the guest profile sends the guest: the email login, or the page to become a member. */
sealed interface GuestProfileNavAction {
    data object EmailLogin : GuestProfileNavAction
    data object BecomeMember : GuestProfileNavAction
}

/** The guest's profile tab: it offers logging in and becoming a member. */
class GuestProfileViewModel : ViewModel() {
    private val _navActions = EventChannel<GuestProfileNavAction>()
    val navActions = EventFlow(_navActions)

    fun onEmailLogin() = _navActions.send(GuestProfileNavAction.EmailLogin)

    fun onBecomeMember() = _navActions.send(GuestProfileNavAction.BecomeMember)
}
