/*
 * Bundles three actions behind one no-argument function chosen by kind: 0 collapses a
 * SelectionState, 1 resolves a ProviderHost through Resolver by its key, and any other value opens
 * the NameFlagStore context's private preferences.
 */
package app.dropdown

import android.content.Context
import app.analytics3.Resolver
import app.nameflag.NameFlagStore
import app.provider.ProviderHost

class MultiActionLambda(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    /**
     * Each branch casts target, so a mismatched kind throws ClassCastException; kind 0 returns
     * Unit.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> run {
                val state = target as SelectionState
                state.expanded.value = false
            }
            1 -> run {
                val host = target as ProviderHost
                Resolver.resolve(host, host.key)
            }
            else -> run {
                val store = target as NameFlagStore
                store.context.getSharedPreferences("NameFlagPrefs", Context.MODE_PRIVATE)
            }
        }
}
