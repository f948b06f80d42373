/*
 * The common type for token values used as Koin qualifiers, each keyed by its string value.
 */
package auth.token

import org.koin.core.qualifier.Qualifier

interface TokenValue : Qualifier {
    override val value: String
}
