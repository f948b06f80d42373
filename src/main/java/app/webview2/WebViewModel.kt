package app.webview2

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import app.domain.observe.FlagUpdater
import app.domain.observe.UserVenueDependencies
import app.venue2.VenueRepositoryHolder
import session3.SessionDataSource

/**
 * Dependencies are public so the showNotification and updateProfile extensions can reach them.
 */
@StabilityInferred(parameters = 0)
class WebViewModel(
    val dataSource: SessionDataSource,
    val gymRepository: UserVenueDependencies,
    val gymSaver: VenueRepositoryHolder,
    val profileLoader: FlagUpdater,
    val fallbackMessages: MessageProvider
) : ViewModel() {

    val events = l5.h<NotificationSink>()


}
