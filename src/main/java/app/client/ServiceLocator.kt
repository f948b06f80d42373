package app.client

import app.callbacks.NullaryFunction
import app.koin.KoinApplication
import app.koin.KoinProvider
import app.koin.KoinScopeOwner
import app.result.LazyMode
import app.result.LazyValue
import util.trace.TraceLogUtils

class ServiceLocator : KoinProvider {
    override fun getKoin(): KoinApplication = KoinProvider.KoinAccess.getKoinApplication()
    /**
     * Resolved once, on first access. SYNCHRONIZED makes concurrent first reads share one
     * instance.
     */
    val lazyService: LazyValue<SessionStore> =
        TraceLogUtils.createLazy(LazyMode.SYNCHRONIZED, LazyResolver(this))

    class LazyResolver(private val koinProvider: KoinProvider) : NullaryFunction<SessionStore> {
        override fun invoke(): SessionStore {
            // A scope owner resolves from its own scope. Any other provider falls back to the Koin
            // root scope.
            val koinScope = if (koinProvider is KoinScopeOwner) koinProvider.getScope()
            else koinProvider.getKoin().registry.rootScope
            return koinScope.get(null, SessionStore::class, null)
        }
    }
}
