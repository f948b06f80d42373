package nl.syrirel.domain.lesson.error

/**
 * A booking, cancellation or rebooking the backend refused; [cause] is the backend's error and
 * [message] its text (empty when it sent none).
 */
class BookingError(cause: Throwable, override val message: String) : Exception(message, cause)
