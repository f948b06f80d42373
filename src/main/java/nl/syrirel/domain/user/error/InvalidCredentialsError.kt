package nl.syrirel.domain.user.error

/**
 * The backend knows no member with this membership number and postcode.
 */
class InvalidCredentialsError(message: String) : Exception(message)
