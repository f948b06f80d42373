package auth.token

/**
 * Both implementations return the raw value from toString, so string templates print the token
 * itself.
 */
interface TokenValue {
    val value: String
}
