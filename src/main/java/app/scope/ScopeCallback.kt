/*
 * Single-method callback that is given a Koin Scope when it closes.
 */
package app.scope

import org.koin.core.scope.Scope

fun interface ScopeCallback {
        fun close(scope: Scope)
}
