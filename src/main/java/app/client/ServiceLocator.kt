/*
 * Lazily resolves one SessionStore from Koin on first access, and the synchronized lazy makes
 * concurrent first calls share a single lookup.
 */
package app.client

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ServiceLocator : KoinComponent {
    val lazyService: Lazy<SessionStore> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyResolver(this))

    class LazyResolver(private val koinProvider: KoinComponent) : () -> SessionStore {
        @OptIn(KoinInternalApi::class)
        override fun invoke(): SessionStore {
            // For ServiceLocator itself, which is not a KoinScopeComponent, this picks the root
            // scope.
            val koinScope = if (koinProvider is KoinScopeComponent) koinProvider.scope
            else koinProvider.getKoin().scopeRegistry.rootScope
            return koinScope.get(SessionStore::class, null, null)
        }
    }
}
