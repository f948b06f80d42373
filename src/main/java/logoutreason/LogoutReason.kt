package logoutreason

/**
 * Reasons the server gives for ending a session.
 */
enum class LogoutReason {
    NEW_LOGIN,
    EMAIL_CHANGED,
}
