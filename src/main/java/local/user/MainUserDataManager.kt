/*
 * Wipes all user data on logout: it logs the action, clears the persistent user store, then the
 * cache registry, then each injected hook in set iteration order.
 */
package local.user

import app.cache2.CacheControllerRegistry
import app.logging.Logger as AppLogger
import logmodel.LogCategory
import app.logout.LogoutHook
import app.logout.LogoutHook as LogoutManager
import app.profile2.PersistentUserDataStore as UserStore

internal class MainUserDataManager(
    private val store: UserStore,
    private val sessionStore: CacheControllerRegistry,
    private val containers: Set<@JvmSuppressWildcards LogoutHook>,
) : LogoutManager {
    override suspend fun clear() {
        AppLogger.log(
            "Clearing all user data",
            LogCategory.Login,
            LogCategory.Cache,
            LogCategory.HouseKeeping,
        )

        store.clear()
        sessionStore.clear()

        // Hooks are cleared one after another, so a hook that throws stops the rest from running.
        containers.forEach { it.clear() }
    }
}
