/*
 * Adds a Koin scope, supplied by the implementer, to KoinProvider.
 */
package app.koin

interface KoinScopeOwner : KoinProvider {
    fun getScope(): org.koin.core.scope.Scope
}
