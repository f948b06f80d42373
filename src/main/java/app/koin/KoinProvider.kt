package app.koin

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

interface KoinProvider {
    /**
     * Throws IllegalStateException before Koin has started.
     */
    fun getKoin(): Koin =
        GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
}
