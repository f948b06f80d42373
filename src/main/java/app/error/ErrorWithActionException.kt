package app.error

/** A failure the user can act on; the error view offers that action with the message. */
open class ErrorWithActionException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)
