/*
 * Bundles an event handler, an account repository and a delegating source as read-only constructor
 * properties.
 */
package dependencies

import event.EventHandler
import daltadex.AccountRepository
import wrapper.DelegatingSource

class Dependencies(
    val logEventUseCase: EventHandler,
    val referencesUpdateDispatcher: AccountRepository,
    val baseUrlService: DelegatingSource,
)
