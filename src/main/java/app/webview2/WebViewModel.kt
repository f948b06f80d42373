package app.webview2

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.observe.FlagUpdater
import app.domain.observe.UserVenueDependencies
import app.logging.Logger
import app.ui.util.asyncOn
import app.venue2.VenueRepositoryHolder
import events.EventChannel2
import session3.SessionFactory

/**
 * Dependencies are public so the showNotification and updateProfile extensions can reach them.
 */
@StabilityInferred(parameters = 0)
class WebViewModel(
    val dataSource: SessionFactory,
    val gymRepository: UserVenueDependencies,
    val gymSaver: VenueRepositoryHolder,
    val profileLoader: FlagUpdater,
    val fallbackMessages: MessageProvider
) : ViewModel() {

    val events = EventChannel2<NotificationSink>()

    /** The page changed the member's profile: refresh it and store the member's gym again. */
    fun onUpdateProfile() {
        asyncOn(viewModelScope, Logger::logError) { updateProfile() }
    }

    /** The page asks for a message; [notification] is its serialized notification. */
    fun onShowNotification(notification: String?) {
        asyncOn(viewModelScope, Logger::logError) { showNotification(notification) }
    }
}
