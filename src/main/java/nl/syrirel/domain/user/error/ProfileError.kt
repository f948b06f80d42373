package nl.syrirel.domain.user.error

/**
 * A profile change the backend refused; [message] is the backend's text for the member.
 */
class ProfileError(cause: Throwable, override val message: String) : Exception(message, cause)
