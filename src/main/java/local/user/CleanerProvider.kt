/*
 * Supplies the set of logout hooks injected into the user-data manager.
 */
package local.user

import app.logout.LogoutHook

interface CleanerProvider {
    val cleaners: @JvmSuppressWildcards Set<LogoutHook>
}
