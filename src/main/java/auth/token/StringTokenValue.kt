/*
 * A token value that holds a plain string; toString returns only that string.
 */
package auth.token

data class StringTokenValue(override val value: String) : TokenValue {

    override fun toString(): String {
        return value
    }
}
