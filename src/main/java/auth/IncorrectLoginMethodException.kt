package auth

/**
 * Thrown when a token is asked of a login method the user is not logged in with (no stored token
 * or credentials for it).
 */
class IncorrectLoginMethodException(message: String? = null) : IllegalStateException(message)
